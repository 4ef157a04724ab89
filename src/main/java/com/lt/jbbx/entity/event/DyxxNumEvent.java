package com.lt.jbbx.entity.event;

/**
 * Number of unread subscription messages, posted to the Mine tab.
 */
public class DyxxNumEvent {
    private long num;

    public DyxxNumEvent(long num) {
        this.num = num;
    }

    public long getNum() {
        return num;
    }
}
