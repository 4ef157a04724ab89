/*
 * Carries the company id and page for the company-detail sections, along with openid and token.
 * All four are strings filled by setters.
 */
package com.lt.jbbx.entity;

/**
 * Request of the company-detail sections: company id, page, openid and token.
 */
public class RequestCompanyDetailsBean {
    /**
     * A string, so a numeric company_id from ReceiveFocusCompanyBean has to be converted first;
     * for example 15 becomes "15".
     */
    private String id;
    /**
     * Page as text; it stays null when never set.
     */
    private String page;
    private String openid;
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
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
