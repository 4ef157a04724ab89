/*
 * Holds the page and login pair for the subscription list, each a string with its own setter.
 */
package com.lt.jbbx.entity;

/**
 * Request of subscribeList: page, openid and token.
 */
public class RequestSubscribeListBean {
    private String openid;
    private String token;
    /**
     * Text page number. When the int more of ReceiveSubscribeListBean is 1, the next request
     * carries the following page, for example "2" after "1".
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

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
