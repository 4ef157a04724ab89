/*
 * Bundles four strings into one object: id, paytype, openid and token. The single four-argument
 * constructor means an instance always starts with all four values set, though any of them may be
 * null.
 */
package com.lt.jbbx.entity;

public class BuyMemberBean {
    private String id;
    private String paytype;
    private String openid;
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * All four parameters are Strings, so passing them out of order compiles silently; keep the
     * order id, paytype, openid, token.
     */
    public BuyMemberBean(String id, String paytype, String openid, String token) {
        this.id = id;
        this.paytype = paytype;
        this.openid = openid;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }
}
