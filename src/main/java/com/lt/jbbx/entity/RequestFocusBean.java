package com.lt.jbbx.entity;

/**
 * Request of check_focus / focus / quit_focus on a tender: procure_id plus openid and token.
 */
public class RequestFocusBean {
    private String openid;
    private String token;
    private String procure_id;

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

    public void setProcure_id(String procure_id) {
        this.procure_id = procure_id;
    }

    public String getProcure_id() {
        return procure_id;
    }
}
