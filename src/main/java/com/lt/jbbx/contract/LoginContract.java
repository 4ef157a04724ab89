/*
 * Code login: one request for the code and one for the login itself, both taking T and each
 * answered through its own view callback.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface LoginContract {

    interface ILoginView<T> extends IBaseView<Object> {
        void requestLoginCodeSuccess(T data);
        void requestLoginSuccess(T data);
    }

    interface ILoginPresenter<T> extends IBasePresenter {
        void requestLoginCode(T data);
        void requestLogin(T data);
    }
}
