/*
 * Fetches the subscription list for a RequestSubscribeListBean through SubscribeModel and passes
 * it to the view. On code 0 the reply is converted with GsonUtils.modelToB into
 * ReceiveSubscribeListBean. A non-zero code passes the server message on, and null replies or
 * exceptions, such as a failed cast or conversion, give a fixed error text.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.SubscribeContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveSubscribeListBean;
import com.lt.jbbx.entity.RequestSubscribeListBean;
import com.lt.jbbx.model.SubscribeModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class SubscribePresenter extends BasePresenter<SubscribeContract.ISubscribeView<Object>, SubscribeModel> implements SubscribeContract.ISubscribePresenter<Object> {

    public SubscribePresenter(Context context, SubscribeContract.ISubscribeView<Object> mView) {
        super(context, mView, new SubscribeModel());
    }

    /**
     * The cast of the argument runs when the model call is made, so it must be a
     * RequestSubscribeListBean or the caller gets a ClassCastException.
     */
    @Override
    public void requestSubscribeList(Object object) {
        mModel.requestSubscribeList(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }

                    // The raw RxObservable delivers Object, so a reply of another type throws here
                    // and the catch block shows the generic text.
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        ReceiveSubscribeListBean receiveSubscribeListBean = GsonUtils.modelToB(object, ReceiveSubscribeListBean.class);
                        mView.subscribeListSuccess(receiveSubscribeListBean);
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            // Transport failures pass the model's error string through unchanged.
            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (RequestSubscribeListBean) object);
    }
}
