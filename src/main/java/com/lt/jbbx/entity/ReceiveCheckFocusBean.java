/*
 * Maps a follow-check reply down to data.focus.status. The outer bean, DataBean and FocusBean each
 * wrap a single value.
 */
package com.lt.jbbx.entity;

/**
 * Reply of check_focus / check_focus_company: data.focus.status.
 */
public class ReceiveCheckFocusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private FocusBean focus;

        public FocusBean getFocus() {
            return focus;
        }
    }

    /**
     * status 0 = not followed.
     */
    public static class FocusBean {
        /**
         * An int, so a reply without status leaves it 0, which reads as not followed.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
