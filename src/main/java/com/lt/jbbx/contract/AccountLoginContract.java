/*
 * Pairs an account-login view with its presenter; the view also drives the password toggle and
 * submission, and the presenter offers a check step beside the login request.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface AccountLoginContract {

    interface IAccountLoginView<T> extends IBaseView<Object> {
        void showHiddenPassword();
        void submitLoginRequest();
        void loginSuccess(T data);
    }

    interface IAccountLoginPresenter<T> extends IBasePresenter {
        void requestAccountLogin(T data);
        void checkJson(T data);
    }
}
