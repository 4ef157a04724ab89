/*
 * Holds a reply of an error code, a message and a list of records, each with seven string fields.
 * Unlike the other reply beans, data here is the list itself, with no wrapping block and no more
 * field. Accessors only store and return references, so unset values read as null and the code as
 * 0.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveWebsiteBean {

    private int error;
    private String message;
    /**
     * The reply's payload is this list directly; code written for the other beans'
     * getData().getItemList() path does not apply here.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record; all seven fields are independent strings with no checks, and s_date is not
     * parsed.
     */
    public static class DataBean {

        private String beian;
        private String home_site;
        private String s_date;
        private String site_url;
        private String title;
        private String type_name;
        private String yuming;

        public void setBeian(String beian) {
            this.beian = beian;
        }

        public void setHome_site(String home_site) {
            this.home_site = home_site;
        }

        public void setS_date(String s_date) {
            this.s_date = s_date;
        }

        public void setSite_url(String site_url) {
            this.site_url = site_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setYuming(String yuming) {
            this.yuming = yuming;
        }

        public String getTitle() {
            return title;
        }

        public String getHome_site() {
            return home_site;
        }

        public String getYuming() {
            return yuming;
        }

        public String getS_date() {
            return s_date;
        }

        public String getType_name() {
            return type_name;
        }

        public String getBeian() {
            return beian;
        }

        public String getSite_url() {
            return site_url;
        }
    }
}
