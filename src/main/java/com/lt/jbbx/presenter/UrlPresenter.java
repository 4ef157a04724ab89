/*
 * Runs three site-follow requests through UrlModel: check whether a site is followed, follow it,
 * and unfollow it. Each request casts the caller's argument to RequestFocusBean. Each callback
 * maps its result onto the view the same way. A null result or any thrown exception gives a fixed
 * generic message. Error code 0 calls that request's success method, a non-zero code sends the
 * server's message to onRequestFails, and a transport failure forwards errorMsg as given. Only the
 * check request converts the response into a typed bean; follow and unfollow hand over the raw
 * MessageBean.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.UrlContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveCheckFocusBean;
import com.lt.jbbx.entity.RequestFocusBean;
import com.lt.jbbx.model.UrlModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class UrlPresenter extends BasePresenter<UrlContract.IUrlView<Object>,UrlModel> implements UrlContract.IUrlPresenter<Object>{
    /**
     * Creates a dedicated UrlModel. The inherited mModel and mView fields come from BasePresenter.
     */
    public UrlPresenter(Context mActivity, UrlContract.IUrlView<Object> mView) {
        super(mActivity, mView,new UrlModel());
    }

    /**
     * 检验是否存在关注网站
     * @param object
     */
    @Override
    public void requestCheckFocus(Object object) {
        // The RequestFocusBean cast happens before the model is called, so a wrong argument type
        // throws here rather than in the callback.
        mModel.requestCheckFocus(new RxObservable<Object>() {
            @Override
            public void onSuccess(Object object) {
                try{
                    if(object==null)
                    {
                        mView.onRequestFails("发生异常,请稍后重试");
                    }
                    else
                    {
                        // A response that is not a MessageBean throws ClassCastException, which
                        // the catch turns into the generic message.
                        MessageBean bean = (MessageBean) object;
                        // Unlike the trademark list, a non-zero code here shows the server's own
                        // message.
                        if (bean.getError() == 0) {
                            // Converts the response into ReceiveCheckFocusBean with
                            // GsonUtils.modelToB. A conversion error is caught and reported as the
                            // generic message.
                            mView.checkFocusSuccess(GsonUtils.modelToB(object,ReceiveCheckFocusBean.class));
                        }else{
                            mView.onRequestFails(bean.getMessage());
                        }
                    }
                }
                catch (Exception ex)
                {
                    // This catch also covers exceptions thrown by checkFocusSuccess itself, which
                    // then leads to a failure callback as well.
                    mView.onRequestFails("发生异常,请稍后重试");
                }

            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestFails(errorMsg);
            }
        }, (RequestFocusBean) object);
    }

    /**
     * 关注网站
     * @param object
     */
    @Override
    public void requestFocus(Object object) {
        // Uses the same callback shape as the check request, but the success path does no
        // conversion.
        mModel.requestFocus(new RxObservable<Object>() {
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

                            // The view receives the raw MessageBean, so any data it needs must be
                            // read from that type.
                            mView.focuesSuccess(bean);
                        }else{
                            mView.onRequestFails(bean.getMessage());
                        }
                    }
                }
                catch (Exception ex)
                {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestFails(errorMsg);
            }
        }, (RequestFocusBean) object);
    }

    @Override
    public void requestQuitFocus(Object object) {
        // Unfollow uses the same RequestFocusBean type as check and follow, so one request object
        // can serve all three calls.
        mModel.requestQuitFocus(new RxObservable<Object>() {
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
                            // Success only confirms that the error code was 0. The raw bean is
                            // passed on without conversion.
                            mView.quitFocuesSuccess(bean);
                        }else{
                            mView.onRequestFails(bean.getMessage());
                        }
                    }
                }
                catch (Exception ex)
                {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Network or model failures skip the try block and forward errorMsg directly.
                mView.onRequestFails(errorMsg);
            }
        }, (RequestFocusBean) object);
    }
}
