/*
 * Starts an Alipay or WeChat payment and turns each outcome into a toast. On success both paths
 * post a PayEvent carrying the caller's flag on the default EventBus and store is_vip as "1" in
 * shared preferences, so subscribers can tell which purchase finished. Failures and cancellations
 * only show a message and change no state.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lt.jbbx.entity.event.PayEvent;
import com.lt.jbbx.utils.pay.alipay.Alipay;
import com.lt.jbbx.utils.pay.weixin.WXPay;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：支付工具类
 */
public class PayUtil {
    /**
     * pay_param is handed unchanged to Alipay; doPay starts the flow, and the anonymous callback
     * receives the outcome.
     */
    public static void doAlipay(Context context, int flag, String pay_param) {
        new Alipay(context, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayEvent(flag));
                SharedPreferenceUtils.getInstance(context).putString("is_vip", "1");
            }

            @Override
            public void onDealing() {
                Toast.makeText(context, "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 map to result-parse, pay-code and network messages; any other
                // code shows a generic error.
                switch (error_code) {
                    case 1:
                        Toast.makeText(context, "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(context, "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(context, "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        Toast.makeText(context, "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    public static void doWXPay(Context context, int flag, String pay_param, String wx_appid) {
        // init runs with the given app id on every payment, before getInstance is used for that
        // payment.
        WXPay.init(context, wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // Here the event is posted before the toast, while the Alipay path shows the toast
                // first; subscribers get the same PayEvent either way.
                EventBus.getDefault().post(new PayEvent(flag));
                SharedPreferenceUtils.getInstance(context).putString("is_vip", "1");
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                Log.e("weixinPAy", "weixinPAy" + "   " + error_code+"  weixinPAy ");

                // Only codes 1 to 3 show a message; any other code is only logged above.
                switch (error_code) {
                    case 1:
                        Toast.makeText(context, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
