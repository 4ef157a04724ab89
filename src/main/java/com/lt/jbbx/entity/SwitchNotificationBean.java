package com.lt.jbbx.entity;

/**
 * Reply of switchNotification: data is the new state, "1" on or "0" off.
 */
public class SwitchNotificationBean {
    private String data;

    public String getData() {
        return data;
    }
}
