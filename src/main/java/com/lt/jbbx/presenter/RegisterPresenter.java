/*
 * Handles sign-up: requesting a verification code and submitting the registration, each through
 * RegisterModel with an RxObservable<MessageBean> callback. Each success callback hands its reply
 * to a public check method. That method rejects null replies, maps a non-zero error code to the
 * server message and maps a thrown exception to a fixed text. A code-0 registration is converted
 * to RegisterStateBean, whereas a code-0 verification-code reply reaches the view as the plain
 * MessageBean.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.RegisterContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.RegisterBean;
import com.lt.jbbx.entity.RegisterStateBean;
import com.lt.jbbx.model.RegisterModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView<Object>, RegisterModel> implements RegisterContract.IRegisterPresenter<Object> {

    public RegisterPresenter(Context context, RegisterContract.IRegisterView<Object> mView) {
        super(context, mView, new RegisterModel());
    }

    /**
     * The argument must be a RegisterBean; the cast happens when the model call is built, before
     * any callback runs.
     */
    @Override
    public void requestRegister(Object object) {
        mModel.requestRegister(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                checkRegisterJson(bean);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (RegisterBean) object);
    }

    /**
     * 获取验证码
     */
    @Override
    public void requestRegisterCode(Object object) {
        // The argument is sent as its toString() value, so any type is accepted, but null throws
        // NullPointerException before the request starts.
        mModel.requestRegisterCode(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                checkRegisterCodeJson(bean);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, object.toString());
    }

    /**
     * Any exception inside the try, including a failed conversion to RegisterStateBean, is
     * reported with the generic text rather than the server message.
     */
    @Override
    public void checkRegisterJson(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean)  object;
            if (messageBean.getError() == 0) {
                RegisterStateBean registerStateBean = GsonUtils.modelToB(object, RegisterStateBean.class);
                mView.registerSuccess(registerStateBean);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }

    }

    /**
     * No conversion is done here; requestVerificationCodeSuccess receives the MessageBean exactly
     * as the model returned it.
     */
    @Override
    public void checkRegisterCodeJson(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                mView.requestVerificationCodeSuccess(messageBean);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
