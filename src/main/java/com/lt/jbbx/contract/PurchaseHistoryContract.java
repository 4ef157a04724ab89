/*
 * Order history: list, delete and repay requests take T, with a check method for the list.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface PurchaseHistoryContract {

    interface IPurchaseHistoryView<T> extends IBaseView<Object> {
        void requestOrderListSuccess(T data);
        /**
         * Unlike the other callbacks, this one receives no data, only notice that the call
         * finished.
         */
        void delOrderSuccess();
        void requestRePaySuccess(T data);
    }

    interface IPurchaseHistoryPresenter<T> extends IBasePresenter {
        void requestOrderList(T data);
        void delOrder(T data);
        void requestRePay(T data);
        void checkOrderList(T data);
    }
}
