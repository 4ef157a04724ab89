/*
 * A tender list request taking T and a no-argument search, each answered on the view, which also
 * handles three selection cards.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface WinTheBidContract {

    interface WinTheDidView<T> extends IBaseView<Object> {
        void selectCard1OnClick();
        void selectCard2OnClick();
        void selectCard3OnClick();
        void tenderListSuccess(T data);
        void inviteSearchSuccess(T data);
    }

    interface WinTheBidPresenter<T> extends IBasePresenter {
        void requestTenderList(T data);
        void requestInviteSearch();
    }
}
