/*
 * Holds one request parameter's name and value, fixed at construction since there are no setters.
 */
package com.lt.jbbx.okhttp;

/**
 * 请求参数（名称、值）
 */
public class Param {

    private String name;
    private String value;

    public Param(String name, String value) {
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
