package com.lt.jbbx.entity;

/**
 * Reply of subscribeListCount: data.num, a number as a string.
 */
public class ReceiveSubscribeListCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
