/*
 * Sends four subscription requests through AddSubscriptionModel and reports each outcome to the
 * view. Every callback keeps one rule: a null reply or any exception, including a failed cast to
 * MessageBean, gives the generic retry message. Error code 0 calls the matching success method,
 * and any other code forwards the server's message to onRequestFails. Only requestSubscribe
 * converts its reply, into a ReceiveSubscribeBean through GsonUtils.modelToB, while the add,
 * delete and edit paths pass the MessageBean itself. Each request method casts its Object argument
 * to a request bean before calling the model, so a wrong type throws to the caller rather than
 * reaching onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.AddSubscribeContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveSubscribeBean;
import com.lt.jbbx.entity.RequestAddSubscribeBean;
import com.lt.jbbx.entity.RequestDelSubscribeBean;
import com.lt.jbbx.entity.RequestEditSubscribeBean;
import com.lt.jbbx.model.AddSubscriptionModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class AddSubscriptionPresenter extends BasePresenter<AddSubscribeContract.IAddSubscribeContractView<Object>, AddSubscriptionModel> implements AddSubscribeContract.IAddSubscribeContractPresenter<Object> {

    public AddSubscriptionPresenter(Context mContext, AddSubscribeContract.IAddSubscribeContractView<Object> mView) {
        super(mContext, mView, new AddSubscriptionModel());
    }

    /**
     * params must be a RequestDelSubscribeBean, the same type that requestDelSubscribe takes.
     */
    @Override
    public void requestSubscribe(Object params) {
        // The raw RxObservable delivers the reply as Object, so it must be cast to MessageBean
        // inside the try block.
        mModel.requestSubscribe(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    if (((MessageBean)b).getError()==0){
                        mView.subscribeSuccess(GsonUtils.modelToB(b, ReceiveSubscribeBean.class));
                    }else {
                        mView.onRequestFails(((MessageBean)b).getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(RequestDelSubscribeBean)params);
    }

    /**
     * params must be a RequestAddSubscribeBean, and on success the view gets the reply without
     * conversion.
     */
    @Override
    public void requestAddSubscribe(Object params) {
        mModel.requestAddSubscribe(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    // The reply is cast once and reused, so addSubscribeSuccess receives the
                    // MessageBean itself rather than a converted bean.
                    MessageBean resultBean= (MessageBean) b;
                    if (resultBean.getError()==0){
                        mView.addSubscribeSuccess(resultBean);
                    }else {
                        mView.onRequestFails(resultBean.getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(RequestAddSubscribeBean)params);
    }

    @Override
    public void requestDelSubscribe(Object params) {
        mModel.requestDelSubscribe(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean resultBean= (MessageBean) b;
                    // Error code 0 is the only success value; any other code shows the
                    // server-supplied message instead.
                    if (resultBean.getError()==0){
                        mView.delSubscribeSuccess(resultBean);
                    }else {
                        mView.onRequestFails(resultBean.getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(RequestDelSubscribeBean)params);
    }

    /**
     * params must be a RequestEditSubscribeBean, and the cast happens before the request is sent.
     */
    @Override
    public void requestEditSubscribe(Object params) {
        mModel.requestEditSubscribe(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean resultBean= (MessageBean) b;
                    if (resultBean.getError()==0){
                        mView.editSubscribeSuccess(resultBean);
                    }else {
                        mView.onRequestFails(resultBean.getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                // Unlike the other three requests, a transport failure here shows the generic
                // retry message and drops msg.
                mView.onRequestFails("发生异常，请稍后重试");
            }
        },(RequestEditSubscribeBean) params);
    }
}
