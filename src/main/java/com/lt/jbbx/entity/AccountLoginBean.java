package com.lt.jbbx.entity;

/**
 * Login request. password holds the MD5 of the typed password for the account login, and the SMS
 * code for the SMS login (sent as verifyCode).
 */
public class AccountLoginBean {
    private String mobile;
    private String password;

    public AccountLoginBean(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
