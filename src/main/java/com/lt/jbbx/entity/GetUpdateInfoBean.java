/*
 * Holds the latest version code, the download URL, the message to show and the force flag. Fields
 * missing from the reply read as 0 or null.
 */
package com.lt.jbbx.entity;

/**
 * Reply of getUpdateInfo. force 1 = the update cannot be skipped.
 */
public class GetUpdateInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a caller can compare it directly with the installed version code.
         */
        private int version_code;
        private String url;
        private int force;
        private String message;

        public int getVersion_code() {
            return version_code;
        }

        public String getUrl() {
            return url;
        }

        public int getForce() {
            return force;
        }

        public String getMessage() {
            return message;
        }
    }
}
