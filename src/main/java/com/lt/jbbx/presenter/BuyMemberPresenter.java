/*
 * Drives the membership purchase screen by fetching the package list, submitting a recharge order
 * and launching a WeChat payment. Each network call goes through BuyMemberModel with an
 * RxObservable. Its onSuccess hands the MessageBean to a matching check method, and transport
 * failures go straight to the view's onRequestFails. The check methods treat error == 0 as success
 * and otherwise forward the server message. goPay sends nothing through the model: it builds a
 * PayReq from a WXPaymentBean.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.Application;
import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.BuyMemberContract;
import com.lt.jbbx.entity.BuyMemberBean;
import com.lt.jbbx.entity.ComboListBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.WXPaymentBean;
import com.lt.jbbx.model.BuyMemberModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class BuyMemberPresenter extends BasePresenter<BuyMemberContract.IBuyMemberView<Object>, BuyMemberModel> implements BuyMemberContract.IBuyMemberPresenter<Object> {

    public BuyMemberPresenter(Context context, BuyMemberContract.IBuyMemberView<Object> mView) {
        super(context, mView, new BuyMemberModel());
    }

    @Override
    public void requestComboList() {
        // Success is routed through checkComboList, so null, cast and error-code handling sit in
        // one place.
        mModel.requestComboList(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkComboList(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        });
    }

    @Override
    public void checkComboList(Object object) {
        // A null, a non-MessageBean argument (its ClassCastException is caught below) or a nonzero
        // error all end in onRequestFails. For example, error 3 with message m reports m, while
        // error 0 passes the GsonUtils.modelToB result for ComboListBean to the view.
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                mView.requestComboListSuccess(GsonUtils.modelToB(object, ComboListBean.class));
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    @Override
    public void requestSubmitRecharge(Object object) {
        // The argument is cast to BuyMemberBean while the call's arguments are evaluated, so a
        // wrong type throws to the caller before the request is made.
        mModel.requestSubmitRecharge(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkSubmitRecharge(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (BuyMemberBean) object);
    }

    @Override
    public void checkSubmitRecharge(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常，请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                // On success the MessageBean is passed on as received, whereas the combo list
                // reply goes through GsonUtils.modelToB first.
                mView.requestSubmitRechargeSuccess((MessageBean) object);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    @Override
    public void goPay(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常，请稍后重试");
                return;
            }
            // A non-WXPaymentBean argument throws ClassCastException here, and the catch below
            // only prints the trace, so the view gets no callback in that case.
            WXPaymentBean wxPaymentBean = (WXPaymentBean) object;
            PayReq request = new PayReq();
            request.appId = wxPaymentBean.getAppid();
            request.partnerId = wxPaymentBean.getPartnerid();
            request.prepayId = wxPaymentBean.getPrepayid();
            request.packageValue = wxPaymentBean.getAPackage();
            request.nonceStr = wxPaymentBean.getNoncestr();
            request.timeStamp = wxPaymentBean.getTimestamp();
            request.sign = wxPaymentBean.getSign();
            // The installed-app check runs before sendReq, so a device without the client gets the
            // fixed message instead of a send attempt.
            if (!Application.iwxapi.isWXAppInstalled()) {
                mView.onRequestFails("您还未安装微信客户端");
            } else {
                Application.iwxapi.sendReq(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
