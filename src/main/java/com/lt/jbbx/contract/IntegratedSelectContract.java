/*
 * Combined search screen: three list requests take T and two search requests take no argument;
 * each result has its own view callback, and the view also handles four selection cards.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface IntegratedSelectContract {

    interface IIntegratedSelectView<T> extends IBaseView<Object> {
        void onSelectCard1RelativeLayout();
        void onSelectCard2RelativeLayout();
        void onSelectCard3RelativeLayout();
        void onSelectCard4RelativeLayout();
        void tenderListSuccess(T data);
        void companyListSuccess(T data);
        void bidItemListSuccess(T data);
        void inviteSearchSuccess(T data);
        void companySearchSuccess(T data);
    }

    interface IIntegratedSelectPresenter<T> extends IBasePresenter {
        void requestTenderList(T data);
        void requestCompanyList(T data);
        void requestBidItemList(T data);
        /**
         * This request and requestCompanySearch take no argument, so any filters must already be
         * held by the implementation.
         */
        void requestInviteSearch();
        void requestCompanySearch();
    }
}
