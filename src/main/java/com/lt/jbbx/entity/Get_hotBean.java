package com.lt.jbbx.entity;

/**
 * Reply of get_hot: data is the hot words joined by ",".
 */
public class Get_hotBean {
    private String data;

    public String getData() {
        return data;
    }
}
