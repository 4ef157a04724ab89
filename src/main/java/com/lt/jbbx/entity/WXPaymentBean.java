/*
 * Holds the fields of a WeChat pay order, exposed read-only through getters.
 */
package com.lt.jbbx.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order: the values copied into a PayReq.
 */
public class WXPaymentBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto aPackage, and its getter
     * is getAPackage.
     */
    @SerializedName("package")
    private String aPackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getAPackage() {
        return aPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
