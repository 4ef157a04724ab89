package com.lt.jbbx.entity.event;

/**
 * Asks MainActivity to select the bottom tab at pos.
 */
public class SelecrTabEvent {
    private int pos;

    public SelecrTabEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
