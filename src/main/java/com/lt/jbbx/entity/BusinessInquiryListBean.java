/*
 * Groups seven search parameters into one object, all as strings: page, city, industry, kind,
 * status, capi and keywords.
 */
package com.lt.jbbx.entity;

public class BusinessInquiryListBean {
    /**
     * The page number is kept as text, not parsed, so a value like "2" and a non-numeric string
     * are stored the same way.
     */
    private String page;
    private String city;
    private String industry;
    private String kind;
    private String status;
    private String capi;
    private String keywords;

    public void setCapi(String capi) {
        this.capi = capi;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is the only constructor, so every instance starts with all seven values. Argument order
     * matters: each is a String, so a swapped pair would compile without error.
     */
    public BusinessInquiryListBean(String page, String city, String industry, String kind, String status, String capi, String keywords) {
        this.page = page;
        this.city = city;
        this.industry = industry;
        this.kind = kind;
        this.status = status;
        this.capi = capi;
        this.keywords = keywords;
    }

    public String getPage() {
        return page;
    }

    public String getCity() {
        return city;
    }

    public String getIndustry() {
        return industry;
    }

    public String getKind() {
        return kind;
    }

    public String getStatus() {
        return status;
    }

    public String getCapi() {
        return capi;
    }

    public String getKeywords() {
        return keywords;
    }
}
