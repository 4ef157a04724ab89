/*
 * One request with no argument, whose result reaches the view through requestIndexSuccess.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface EnterpriseServiceContract {

    interface IEnterpriseServiceView<T> extends IBaseView<Object> {
        void requestIndexSuccess(T data);
    }

    interface IEnterpriseServicePresenter<T> extends IBasePresenter {
        void requestIndex();
    }
}
