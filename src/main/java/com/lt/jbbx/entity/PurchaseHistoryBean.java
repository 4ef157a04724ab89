/*
 * Bundles page, status, openid and token as four strings into one object. The object is built only
 * through the four-argument constructor and can then be changed field by field with the setters.
 */
package com.lt.jbbx.entity;

public class PurchaseHistoryBean {
    private String page;
    private String status;
    private String openid;
    private String token;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Four String parameters in a row, so a swapped page and status would compile and be stored
     * without complaint.
     */
    public PurchaseHistoryBean(String page, String status, String openid, String token) {
        this.page = page;
        this.status = status;
        this.openid = openid;
        this.token = token;
    }

    public String getPage() {
        return page;
    }

    public String getStatus() {
        return status;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }
}
