/*
 * Maps the settings of one subscription from data: keywords, a province/city/area place, a type,
 * the push switch and its time window.
 */
package com.lt.jbbx.entity;

/**
 * Reply of subscribe (one subscription). type is "0" or the label; send 1 = push on; send_time "0" = all day.
 */
public class ReceiveSubscribeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String keywords;
        private String province;
        private String city;
        private String area;
        private String type;
        /**
         * An int, so a missing send reads as 0. RequestAddSubscribeBean sends the same switch as a
         * string, so an edit has to convert it.
         */
        private int send;
        /**
         * A string, so "0" has to be compared with equals, not ==.
         */
        private String send_time;

        public String getKeywords() {
            return keywords;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getType() {
            return type;
        }

        public int getSend() {
            return send;
        }

        public String getSend_time() {
            return send_time;
        }
    }
}
