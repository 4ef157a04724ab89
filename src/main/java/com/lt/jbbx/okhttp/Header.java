/*
 * Holds one request header's name and value, fixed at construction since there are no setters.
 */
package com.lt.jbbx.okhttp;

/**
 * 请求头（名称、值）
 */
public class Header {

    private String name;
    private String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
