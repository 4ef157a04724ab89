package com.lt.jbbx.entity;

/**
 * Reply of checkMemVip: data.status, 0 = the 7-day VIP was not claimed yet.
 */
public class CheckMemVipResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
