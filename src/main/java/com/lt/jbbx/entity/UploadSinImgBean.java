/*
 * Holds the parsed upload reply as a nested data object. It has no setters or constructors, so
 * getData stays null when the reply carried no data.
 */
package com.lt.jbbx.entity;

/**
 * Reply of uploadSinImg: data.url (full URL) and data.filename.
 */
public class UploadSinImgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String filename;

        public String getUrl() {
            return url;
        }

        public String getFilename() {
            return filename;
        }
    }
}
