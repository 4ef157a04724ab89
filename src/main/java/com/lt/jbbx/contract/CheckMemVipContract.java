/*
 * Membership checks: four presenter requests share T, and each has a callback on the view, with
 * checkMemberInfo as an extra check step.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface CheckMemVipContract {

    interface ICheckMemVipView<T> extends IBaseView<Object> {
        void checkMemVipSuccess(T data);
        void senvenDaysVipSuccess(T data);
        void requestMemberInfoSuccess(T data);
        void subscribeListCount(T data);

    }

    interface ICheckMemVipPresenter<T> extends IBasePresenter {
        void checkMemVip(T data);
        void senvenDaysVip(T data);
        void requestMemberInfo(T data);
        void checkMemberInfo(T data);
        /**
         * Its result arrives through subscribeListCount, which lacks the Success suffix the other
         * view callbacks use.
         */
        void requestSubscribeListCount(T data);
    }
}
