/*
 * Password reset contract: a code request and a password request, each with a check method over
 * the same T; the view submits each, toggles password visibility and receives both results.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface ForgetPasswordContract {

    interface IForgetPwdView<T> extends IBaseView<Object> {
        void showHiddenPassword();
        void submitForgetPwd();
        void submitForgetPwdCode();
        void retrievePasswordSuccess(T data);
        void requestVerificationCodeSuccess(T data);

    }

    interface IForgetPwdPresenter<T> extends IBasePresenter {
        void requestForgetPwdCode(T data);
        void requestForgetPwd(T data);
        void checkForgetPsdCodeJson(T data);
        void checkForgetPsdJson(T data);
    }
}
