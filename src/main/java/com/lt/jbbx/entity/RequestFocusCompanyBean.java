/*
 * Holds one request's values: openid, token, keywords and info strings plus an int page number.
 * Fields are filled through setters and read back through getters with no checks, so a field never
 * set reads as null, and page reads as 0.
 */
package com.lt.jbbx.entity;

public class RequestFocusCompanyBean {

    private String openid;
    private String token;
    private String keywords;
    private String info;
    /**
     * A primitive with default 0; nothing here limits its range, so negative or zero values pass
     * through unchanged.
     */
    private int page;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getInfo() {
        return info;
    }

    public int getPage() {
        return page;
    }
}
