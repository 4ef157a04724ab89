/*
 * Runs the password reset flow in two calls: requestForgetPwdCode asks for a verification code,
 * and requestForgetPwd submits the reset with a RegisterBean. Each success callback goes to its
 * own check method. A null reply or an exception reports a fixed retry message, a nonzero error
 * forwards the server message, and error 0 reaches the view's matching success method. Transport
 * failures go to onRequestFails. Nothing here enforces that the code request comes first.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.ForgetPasswordContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.RegisterBean;
import com.lt.jbbx.model.ForgetPasswordModel;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.IForgetPwdView<Object>,ForgetPasswordModel> implements ForgetPasswordContract.IForgetPwdPresenter<Object> {
    public ForgetPasswordPresenter(Context context, ForgetPasswordContract.IForgetPwdView<Object> mView) {
        super(context, mView, new ForgetPasswordModel());
    }

    @Override
    public void requestForgetPwd(Object object) {
        // The cast to RegisterBean happens while the call's arguments are evaluated, so a wrong
        // type throws to the caller before the request.
        mModel.requestForgetPwd(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkForgetPsdJson(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        },(RegisterBean)object);
    }

    @Override
    public void requestForgetPwdCode(Object object) {
        // The argument is sent as its toString() value, so a null argument throws
        // NullPointerException before the model is reached.
        mModel.requestForgetPwdCode(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkForgetPsdCodeJson(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        },object.toString());
    }

    @Override
    public void checkForgetPsdCodeJson(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                mView.requestVerificationCodeSuccess((MessageBean) object);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    @Override
    public void checkForgetPsdJson(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                mView.retrievePasswordSuccess((MessageBean) object);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
