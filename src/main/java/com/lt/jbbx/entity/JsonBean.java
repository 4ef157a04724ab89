package com.lt.jbbx.entity;

/**
 * One key/value query parameter of a GET request.
 */
public class JsonBean {
    private String key;
    private String value;

    public JsonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
