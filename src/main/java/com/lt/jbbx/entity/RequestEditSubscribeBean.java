package com.lt.jbbx.entity;

/**
 * Request of editSubscribe: the fields of addSubscribe plus the subscription id.
 */
public class RequestEditSubscribeBean {
    private String id;
    private String openid;
    private String token;
    private String keywords;
    private String type;
    private String province;
    private String city;
    private String area;
    private String send;
    private String send_time;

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

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getSend() {
        return send;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getSend_time() {
        return send_time;
    }
}
