package com.lt.jbbx.entity.event;

/**
 * Posted when a follow state changed, so the attention lists reload.
 * flag 3 = a company was unfollowed; the no-argument form leaves flag 0.
 */
public class QxGzEvent {
    private int flag;

    public QxGzEvent() {
    }

    public QxGzEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
