/*
 * A single tender-list request taking T, answered through tenderListSuccess on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface IndexContract {

    interface IIndexView<T> extends IBaseView<Object> {
        void tenderListSuccess(T data);
    }

    interface IIndexPresenter<T> extends IBasePresenter {
        void requestTenderList(T data);
    }
}
