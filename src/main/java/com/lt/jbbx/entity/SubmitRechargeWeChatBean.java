package com.lt.jbbx.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of submitRecharge / rePay with paytype wechat. data is turned back into JSON and handed to
 * the WeChat payment, so every field of the order is kept.
 */
public class SubmitRechargeWeChatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String aPackage;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }
    }
}
