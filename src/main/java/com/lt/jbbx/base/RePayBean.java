/*
 * Plain holder for four string values, set together by the constructor or one at a time by
 * setters, and read back through getters.
 */
package com.lt.jbbx.base;

public class RePayBean {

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
     * Argument order is id, paytype, openid, token; all four are strings, so a swapped pair still
     * compiles and must be caught by the caller.
     */
    public RePayBean(String id, String paytype, String openid, String token) {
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
