/*
 * A list request and a separate check method take the same T; only the request has a matching
 * success callback on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface BusinessAbnormalContract {

    interface IBusinessAbnormalView<T> extends IBaseView<Object> {
        void requestExceptionListSuccess(T data);
    }

    interface IBusinessAbnormalPresenter<T> extends IBasePresenter {
        void requestExceptionList(T data);
        void checkExceptionList(T data);
    }
}
