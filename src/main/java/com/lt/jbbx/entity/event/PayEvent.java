package com.lt.jbbx.entity.event;

/**
 * Posted when a payment finished; receivers reload the member state.
 */
public class PayEvent {
    private int flag;

    public PayEvent(int flag) {
        this.flag = flag;
    }
}
