/*
 * A single subscription-list request taking T, answered through subscribeListSuccess on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface SubscribeContract {

    interface ISubscribeView<T> extends IBaseView<Object> {
        void subscribeListSuccess(T data);
    }

    interface ISubscribePresenter<T> extends IBasePresenter {
        void requestSubscribeList(T data);
    }
}
