/*
 * Two requests feed the view: a no-argument search and a tender list taking T; the view also
 * handles four selection cards through its own callbacks.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface PerformanceSelectContract {

    interface IPerformanceSelectView<T> extends IBaseView<Object> {
        void onSelectCard1Layout();
        void onSelectCard2Layout();
        void onSelectCard3Layout();
        void onSelectCard4Layout();
        /**
         * Name kept as declared, with three c's; implementations must match this spelling exactly.
         */
        void tenderListSucccess(T data);
        void inviteSearchSuccess(T data);
    }

    interface IPerformanceSelectPresenter<T> extends IBasePresenter {
        void requestInviteSearch();
        void requestTenderList(T data);
    }
}
