/*
 * Collects the bidItemList filters one setter at a time: the login openid and token, city, amount,
 * time, phone, key, type, order and page. Each is text, so page 2 goes as "2".
 */
package com.lt.jbbx.entity;

/**
 * Request of bidItemList. Every filter is a string; unset filters stay null.
 */
public class RequestBidItemListBean {
    private String openid;
    private String token;
    private String city;
    private String amount;
    private String time;
    /**
     * Phone is a settable filter here, unlike phone in RequestTenderListBean, which has no setter.
     */
    private String phone;
    /**
     * The field is named key, as in RequestTenderListBean, and changing the name changes the
     * request key.
     */
    private String key;
    private String type;
    /**
     * A string, as are the value fields of ReceiveInviteSearchBean.OrderBean.
     */
    private String order;
    /**
     * Page number as a string. Moving on from page "3" means parsing it, adding 1 and setting "4".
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

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
