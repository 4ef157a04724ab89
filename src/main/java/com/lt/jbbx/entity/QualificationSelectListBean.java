/*
 * Holds the six filters of the qualification list. Once built through the six-argument constructor
 * the values can only be read back, since the class has no setters.
 */
package com.lt.jbbx.entity;

/**
 * Filters of the qualification list. Every value, page included, is a string.
 */
public class QualificationSelectListBean {
    private String page;
    private String city;
    private String category;
    private String level;
    private String time;
    private String keywords;

    /**
     * Leaves every field null. With no setters, only reflective filling can give an instance made
     * this way any values.
     */
    public QualificationSelectListBean() {
    }

    /**
     * Arguments go in field order, page first and keywords last. Swapping two strings still
     * compiles but sends the wrong filter.
     */
    public QualificationSelectListBean(String page, String city, String category, String level, String time, String keywords) {
        this.page = page;
        this.city = city;
        this.category = category;
        this.level = level;
        this.time = time;
        this.keywords = keywords;
    }

    public String getPage() {
        return page;
    }

    public String getCity() {
        return city;
    }

    public String getCategory() {
        return category;
    }

    public String getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public String getKeywords() {
        return keywords;
    }
}
