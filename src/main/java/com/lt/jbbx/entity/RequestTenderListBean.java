/*
 * Collects the tender list filters, paging and login pair as strings through setters. Twelve of
 * the fifteen fields have setters. Phone, order and focus_company_id have only getters, so they
 * keep their default null. query_time and subscribe_id do have setters, so a caller can fill them.
 */
package com.lt.jbbx.entity;

/**
 * Request of tenderList. Every value is a string. phone, order, query_time, subscribe_id and
 * focus_company_id have no setter, so they are always sent as null.
 */
public class RequestTenderListBean {
    private String openid;
    private String token;
    /**
     * The place is split into province, city and area, the same three parts a subscription has in
     * ReceiveSubscribeBean.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Amount and time are strings, matching the value fields of the choice pairs in
     * ReceiveInviteSearchBean.
     */
    private String amount;
    private String time;
    private String phone;
    private String key;
    private String type;
    private String order;
    /**
     * Page as text, for example "1".
     */
    private String page;
    /**
     * Set through setQuery_time. Same name and type as query_time on ReceiveSubscribeListBean
     * items.
     */
    private String query_time;
    /**
     * A string, while subscription ids in ReceiveSubscribeListBean are ints, so id 12 is set as
     * "12".
     */
    private String subscribe_id;
    /**
     * No setter exists, so on an instance built here this reads null.
     */
    private String focus_company_id;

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

    public String getOrder() {
        return order;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setQuery_time(String query_time) {
        this.query_time = query_time;
    }

    public String getQuery_time() {
        return query_time;
    }

    public void setSubscribe_id(String subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    public String getSubscribe_id() {
        return subscribe_id;
    }

    public String getFocus_company_id() {
        return focus_company_id;
    }
}
