/*
 * Carries only data.site_url; any other fields in the reply are ignored.
 */
package com.lt.jbbx.entity;

/**
 * Reply of companyDetail: data.site_url (工商信息 page).
 */
public class CompanyGsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String site_url;

        public String getSite_url() {
            return site_url;
        }
    }
}
