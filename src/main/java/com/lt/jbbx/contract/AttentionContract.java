/*
 * Two list requests, one for tenders and one for companies, take the same T and are answered
 * through separate view callbacks.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface AttentionContract {

    interface IAttentionView<T> extends IBaseView<Object> {
        void focusTenderListSuccess(T data);
        void focusCompanyListSuccess(T data);

    }

    interface IAttentionPresenter<T> extends IBasePresenter {
        void requestFocusTenderList(T data);
        void requestFocusCompanyList(T data);
    }
}
