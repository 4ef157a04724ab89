package com.lt.jbbx.entity;

/**
 * Request of checkMemVip / senvenDaysVip: the login openid and token.
 */
public class CheckMemVipBean {
    private String openid;
    private String token;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
