package com.lt.jbbx.entity;

/**
 * Request of memberInfo: the login openid and token.
 */
public class MineInfoBean {
    private String openid;
    private String token;

    public MineInfoBean(String openid, String token) {
        this.openid = openid;
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }
}
