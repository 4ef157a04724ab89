/*
 * Holds the constructor search filters, paging and login pair as strings. Each has a setter except
 * level, which only has a getter.
 */
package com.lt.jbbx.entity;

/**
 * Request of constructorListSearch. level is never set by the screens and stays null.
 */
public class RequestConstructorListBean {
    private String keywords;
    /**
     * Same names as the specialty and category fields on ReceiveConstructorListBean items.
     */
    private String specialty;
    private String category;
    private String openid;
    private String token;
    /**
     * Page as text, for example "1" for the first page.
     */
    private String page;
    private String level;
    /**
     * Same names as the timeList and cityList choices of ReceiveConstructorSearchBean, which hold
     * time as value/showValue pairs and cities as plain strings.
     */
    private String time;
    private String city;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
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

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public String getLevel() {
        return level;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
