/*
 * Names one subscription by id, with the login pair. All three are strings set through setters.
 */
package com.lt.jbbx.entity;

/**
 * Request of subscribe / delSubscribe: subscription id plus openid and token.
 */
public class RequestDelSubscribeBean {
    /**
     * A string, while items in ReceiveSubscribeListBean give id as an int, so 7 is set as "7".
     */
    private String id;
    private String openid;
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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
