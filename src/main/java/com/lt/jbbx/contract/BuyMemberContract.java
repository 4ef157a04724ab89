/*
 * The combo list request takes no argument and the recharge submission takes T, each with a check
 * method; the view receives both results and starts submitOrder.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface BuyMemberContract {

    interface IBuyMemberView<T> extends IBaseView<Object> {
        void requestComboListSuccess(T data);
        void requestSubmitRechargeSuccess(T data);
        void submitOrder();
    }

    interface IBuyMemberPresenter<T> extends IBasePresenter {
        void requestComboList();
        void requestSubmitRecharge(T data);
        void checkComboList(T data);
        void checkSubmitRecharge(T data);
        /**
         * goPay takes the same T as the other methods but has no matching callback on the view.
         */
        void goPay(T data);
    }
}
