/*
 * Names one company and a focus kind, together with the login pair. Each value is a string set by
 * its own setter.
 */
package com.lt.jbbx.entity;

/**
 * Request of check_focus_company / focus_company / quit_focus_company. info "2" = followed company.
 */
public class RequestCompanyFocusBean {
    /**
     * The company id as text.
     */
    private String id;
    /**
     * A string, so the followed-company kind is "2", not the number 2.
     */
    private String info;
    private String openid;
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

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
