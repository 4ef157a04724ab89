package com.lt.jbbx.entity;

/**
 * Request to delete an unpaid order: order id plus the login openid and token.
 */
public class DelOrderBean {
    private String id;
    private String openid;
    private String token;

    public DelOrderBean(String id, String openid, String token) {
        this.id = id;
        this.openid = openid;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }
}
