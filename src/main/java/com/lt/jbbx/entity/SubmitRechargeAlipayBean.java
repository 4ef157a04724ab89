package com.lt.jbbx.entity;

/**
 * Reply of submitRecharge / rePay with paytype alipay: data is the Alipay order string.
 */
public class SubmitRechargeAlipayBean {
    private String data;

    public String getData() {
        return data;
    }
}
