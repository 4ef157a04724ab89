/*
 * Runs two requests through WinTheBidModel: a company's tender list and an invite search. The
 * tender list needs a RequestTenderListBean cast from the caller's argument. The invite search
 * sends only a callback. Both callbacks follow one rule. A null result or any thrown exception
 * gives a fixed generic message, and a non-zero error code sends the server's message to
 * onRequestFails. Error code 0 converts the response into ReceiveTenderListBean or
 * ReceiveInviteSearchBean respectively, and a transport failure forwards errorMsg as given.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.WinTheBidContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.model.WinTheBidModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class WindTheBidPresenter extends BasePresenter<WinTheBidContract.WinTheDidView<Object>,WinTheBidModel> implements WinTheBidContract.WinTheBidPresenter<Object>{
    /**
     * Creates a dedicated WinTheBidModel. The inherited mModel and mView fields come from
     * BasePresenter.
     */
    public WindTheBidPresenter(Context mActivity, WinTheBidContract.WinTheDidView<Object> mView) {
        super(mActivity, mView,new WinTheBidModel());
    }

    /**
     * 公司中标列表
     * @param object
     */
    @Override
    public void requestTenderList(Object object) {
        // The argument is cast to RequestTenderListBean before the model is called, so a wrong
        // type throws here, outside the callback's try.
        mModel.requestTenderList(new RxObservable<Object>() {
            @Override
            public void onSuccess(Object object) {
                try{
                    if(object==null)
                    {
                        mView.onRequestFails("发生异常,请稍后重试");
                    }
                    else
                    {
                        // The cast assumes the model delivers a MessageBean. Anything else falls
                        // into the catch and gets the generic message.
                        MessageBean bean = (MessageBean) object;
                        if (bean.getError() == 0) {
                            // Converts the whole response with GsonUtils.modelToB. If conversion
                            // fails, the generic failure message is shown instead of
                            // tenderListSuccess.
                            mView.tenderListSuccess(GsonUtils.modelToB(object,ReceiveTenderListBean.class));
                        }else{
                            mView.onRequestFails(bean.getMessage());
                        }
                    }
                }
                catch (Exception ex)
                {
                    // This catch also covers exceptions thrown inside tenderListSuccess.
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestFails(errorMsg);
            }
        }, (RequestTenderListBean) object);
    }

    /**
     * 点击跳转招标后一条信息
     */
    @Override
    public void requestInviteSearch() {
        // This request takes no argument, so the model call receives only the callback.
        mModel.requestInviteSearch(new RxObservable<Object>() {
            @Override
            public void onSuccess(Object object) {
                try{
                    if(object==null)
                    {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                    else
                    {
                        MessageBean bean = (MessageBean) object;
                        if (bean.getError() == 0) {
                            // Error code 0 converts the response into ReceiveInviteSearchBean
                            // before handing it to the view.
                            mView.inviteSearchSuccess( GsonUtils.modelToB(object,ReceiveInviteSearchBean.class));
                        }else{
                            mView.onRequestFails(bean.getMessage());
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Cast, conversion and view-callback exceptions all end here with the generic
                    // message.
                    mView.onRequestFails("发生异常，请稍后重试");
                }

            }

            @Override
            public void onFail(String errorMsg) {
                // Transport-level failures pass the model's message through unchanged.
                mView.onRequestFails(errorMsg);
            }
        });
    }
}
