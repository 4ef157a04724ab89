/*
 * Stand-in for the Alipay SDK (com.alipay.sdk, not served anywhere). It talks to no payment
 * service: doPay() always answers "unpaid" through onError(ERROR_PAY) and never reports success,
 * so nothing on the client marks an order paid.
 */
package com.lt.jbbx.utils.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付（替代实现：不接入支付宝SDK，始终返回支付失败）
 */
public class Alipay {

    /**
     * 支付失败
     */
    public static final int ERROR_PAY = 2;

    private AlipayResultCallBack mCallback;

    public interface AlipayResultCallBack {
        void onSuccess(); //支付成功

        void onDealing();    //正在处理中 小概率事件 此时以验证服务端异步通知结果为准

        void onError(int error_code);   //支付失败

        void onCancel();    //支付取消
    }

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    /**
     * 发起支付：没有支付宝SDK，在主线程回调支付失败
     */
    public void doPay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onError(ERROR_PAY);
                }
            }
        });
    }
}
