/*
 * Holds the type, page and login pair for the followed-tender list, all strings filled by setters.
 */
package com.lt.jbbx.entity;

/**
 * Request of focusTenderList: type, page, openid and token.
 */
public class RequestFocusTenderListBean {
    private String openid;
    private String token;
    /**
     * Type as a string; nothing here limits its values.
     */
    private String type;
    /**
     * Page number as text. The more flag in ReceiveFocusTenderListBean is text as well.
     */
    private String page;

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

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
