package com.lt.jbbx.entity;

/**
 * Request of the business-abnormal list: page (1-based, as a string) and keywords.
 */
public class BusinessAbnormalBean {
    private String page;
    private String keywords;

    public BusinessAbnormalBean(String page, String keywords) {
        this.page = page;
        this.keywords = keywords;
    }

    public String getPage() {
        return page;
    }

    public String getKeywords() {
        return keywords;
    }
}
