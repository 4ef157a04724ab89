package com.lt.jbbx.entity;

/**
 * Reply of get_wx_ewm: QR image URL (ewm) and WeChat id (wx).
 */
public class Get_wx_ewmBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ewm;
        private String wx;

        public String getEwm() {
            return ewm;
        }

        public String getWx() {
            return wx;
        }
    }
}
