/*
 * The presenter offers add, delete, edit and plain subscribe requests, all taking one type T, and
 * the view has one success callback for each; failures go to the inherited onRequestFails.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface AddSubscribeContract {

    interface IAddSubscribeContractView<T> extends IBaseView<Object> {
        void addSubscribeSuccess(T data);
        void delSubscribeSuccess(T data);
        void editSubscribeSuccess(T data);
        void subscribeSuccess(T data);

    }

    interface IAddSubscribeContractPresenter<T> extends IBasePresenter {
        void requestAddSubscribe(T data);
        void requestDelSubscribe(T data);
        void requestEditSubscribe(T data);
        void requestSubscribe(T data);
    }
}
