/*
 * Carries an openid, a token and a complaint content string as one object; the only constructor
 * takes all three, so the class has no no-argument constructor, and the setters replace single
 * values later without any checks.
 */
package com.lt.jbbx.entity;

public class AddComplaintBean {
    private String openid;
    private String token;
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AddComplaintBean(String openid, String token, String content) {
        this.openid = openid;
        this.token = token;
        this.content = content;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    public String getContent() {
        return content;
    }
}
