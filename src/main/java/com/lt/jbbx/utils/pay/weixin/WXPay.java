/*
 * Sends a WeChat Pay request, built from a JSON string supplied by the server, to the WeChat app
 * through the open SDK. init must run before getInstance, which otherwise returns null. The single
 * instance keeps the IWXAPI registered with the app id. doPay checks that WeChat is installed,
 * parses the JSON and requires seven fields, copies them into a PayReq and sends it. It reports
 * only local failures through the callback, using the error codes below.
 */
package com.lt.jbbx.utils.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 * 结果只在微信客户端回调时才会得到；这里只负责把订单发给微信，不会把订单标记为已支付
 */
public class WXPay {

    /**
     * 未安装微信或微信版本过低
     */
    public static final int NO_OR_LOW_WX = 1;
    /**
     * 支付参数错误
     */
    public static final int ERROR_PAY_PARAM = 2;
    /**
     * 支付失败
     */
    public static final int ERROR_PAY = 3;

    private static WXPay mWXPay;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    public interface WXPayResultCallBack {
        void onSuccess(); //支付成功

        void onError(int error_code);   //支付失败

        void onCancel();    //支付取消
    }

    private WXPay(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);
    }

    public static void init(Context context, String wx_appid) {
        if (mWXPay == null) {
            // Keeping the application context means the singleton holds no Activity. Later calls,
            // even with another app id, change nothing.
            mWXPay = new WXPay(context.getApplicationContext(), wx_appid);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * 发起微信支付
     *
     * @param pay_param json: appid, partnerid, prepayid, package, noncestr, timestamp, sign
     * @param callback  结果回调
     */
    public void doPay(String pay_param, WXPayResultCallBack callback) {
        // The callback is kept on the shared instance, so a later doPay replaces the one stored
        // here.
        mCallback = callback;

        if (!mWXApi.isWXAppInstalled()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        JSONObject param;
        try {
            param = new JSONObject(pay_param);
        } catch (JSONException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        // optString returns "" for a missing key, so an absent field and an empty field both fail
        // here with ERROR_PAY_PARAM. A numeric timestamp is accepted because optString turns it
        // into text.
        if (TextUtils.isEmpty(param.optString("appid")) || TextUtils.isEmpty(param.optString("partnerid"))
                || TextUtils.isEmpty(param.optString("prepayid")) || TextUtils.isEmpty(param.optString("package"))
                || TextUtils.isEmpty(param.optString("noncestr")) || TextUtils.isEmpty(param.optString("timestamp"))
                || TextUtils.isEmpty(param.optString("sign"))) {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = param.optString("appid");
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");

        // A false result means the request could not be handed to WeChat. When sendReq returns
        // true, no callback fires here, and that result does not mean the payment succeeded.
        if (!mWXApi.sendReq(req) && mCallback != null) {
            mCallback.onError(ERROR_PAY);
        }
    }
}
