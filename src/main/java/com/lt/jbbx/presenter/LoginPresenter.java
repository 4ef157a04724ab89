/*
 * Runs the two login requests, account login and login code, through LoginModel and reports each
 * reply to the login view. Both follow the same check: a null or non-MessageBean reply, or any
 * exception, gives the generic retry text; error 0 is success; other codes forward the server
 * message. Only a successful login also persists state, by handing a LoginStateBean and the
 * context back to the model.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.LoginContract;
import com.lt.jbbx.entity.AccountLoginBean;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.LoginModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * 描述：登录模块的中介层
 */
public class LoginPresenter extends BasePresenter<LoginContract.ILoginView<Object>, LoginModel<Object>> implements LoginContract.ILoginPresenter<Object> {

    public LoginPresenter(Context mContext, LoginContract.ILoginView<Object> mView) {
        super(mContext, mView, new LoginModel<>());
    }

    /**
     * 请求登录接口
     *
     * @param mData
     */
    @Override
    public void requestLogin(Object mData) {
        // The query is cast to AccountLoginBean when the model call is made, outside the try.
        mModel.requestLogin(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (mData == null) {
                        mView.onRequestFails("发生异常,请稍后重试");
                    } else {
                        MessageBean messageBean = (MessageBean) mData;
                        if (messageBean.getError() == 0) {
                            // The view hears of success before saveLoginInfo runs, and modelToB is
                            // called once for each. If the save throws, the catch also sends
                            // onRequestFails after the success was delivered.
                            mView.requestLoginSuccess(GsonUtils.modelToB(mData, LoginStateBean.class));
                            mModel.saveLoginInfo(GsonUtils.modelToB(mData, LoginStateBean.class), mContext);
                        } else {
                            mView.onRequestFails(messageBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (AccountLoginBean) mData);
    }

    /**
     * 请求验证码
     *
     * @param mData
     */
    @Override
    public void requestLoginCode(Object mData) {
        // Here the query is cast to String, so callers pass the raw value rather than a bean.
        mModel.requestLoginCode(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (mData == null) {
                        mView.onRequestFails("发生异常,请稍后重试");
                    } else {
                        MessageBean messageBean = (MessageBean) mData;
                        if (messageBean.getError() == 0) {
                            // The code request needs no typed result, so the MessageBean itself
                            // goes to requestLoginCodeSuccess.
                            mView.requestLoginCodeSuccess(messageBean);
                        } else {
                            mView.onRequestFails(messageBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }

            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (String) mData);
    }
}
