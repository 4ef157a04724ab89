/*
 * The presenter takes a complaint or feedback as T; the view starts submission and receives
 * results through one requestSuccess callback.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface FeedbackContract {

    interface IFeedbackView<T> extends IBaseView<Object> {
        void submitRequest();
        void requestSuccess(T data);

    }

    interface IFeedbackPresenter<T> extends IBasePresenter {
        //增加投诉
        void requestAddComplaint(T data);
        void submitFeedback(T data);
    }
}
