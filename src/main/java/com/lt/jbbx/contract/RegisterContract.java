/*
 * Registration contract: a register request and a code request, each with a check method over the
 * same T; the view submits each, toggles password visibility and receives both results.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface RegisterContract {

    interface IRegisterView<T> extends IBaseView<Object> {
        void showHiddenPassword();
        void submitRegister();
        void submitRegisterCode();
        void registerSuccess(T data);
        void requestVerificationCodeSuccess(T data);

    }

    interface IRegisterPresenter<T> extends IBasePresenter {
        void requestRegister(T data);
        void requestRegisterCode(T data);
        void checkRegisterCodeJson(T data);
        void checkRegisterJson(T data);
    }
}
