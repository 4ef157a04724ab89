/*
 * A no-argument search request and a bid item list request taking T, each with its own view
 * callback; the view also handles four selection cards.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface SuccessfulBidContract {

    interface ISuccessfulBidView<T> extends IBaseView<Object> {
        void onSelect1CardOnClick();
        void onSelect2CardOnClick();
        void onSelect3CardOnClick();
        void onSelect4CardOnClick();
        void inviteSearchSuccess(T data);
        void bidItemListSuccess(T data);
    }

    interface ISuccessfulBidPresenter<T> extends IBasePresenter {
        void requestInviteSearch();
        void requestBidItemList(T data);
    }
}
