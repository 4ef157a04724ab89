/*
 * The view adds nothing beyond onRequestFails, and only the presenter is generic.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface VerifyIdentidyContract {

    interface IVerifyIdentidyView extends IBaseView<Object> {

    }

    interface IVerifyIdentidyPresenter<T> extends IBasePresenter {
        void requestChangePwdCode(T data);
    }
}
