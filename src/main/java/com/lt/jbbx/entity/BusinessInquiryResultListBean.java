/*
 * Models a result with an int error code, a message and a DataBean that wraps a list of
 * ItemListBean entries and a more string. Each entry pairs a name, a phone number and a site_url
 * with four int counts. All classes only store and return values through setters and getters. No
 * defaults exist beyond Java's own: 0 for ints and null for strings and lists.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class BusinessInquiryResultListBean {
    private int error;
    private String message;
    private DataBean data;

    public void setData(DataBean data) {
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept by reference: getItemList() hands back the same list, so a caller's edits reach
         * this bean.
         */
        private List<ItemListBean> itemList;
        private String more;

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getMore() {
            return more;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * No constructor is declared, so Java supplies a no-argument one, and every field keeps
         * its default until a setter runs.
         */
        public static class ItemListBean {
            private int id;
            private String name;
            /**
             * A String, not a number, so text such as leading zeros or separators survives
             * unchanged.
             */
            private String phone_number;
            /**
             * The four counts are ints that read 0 when never set, so a zero count and an absent
             * one look alike.
             */
            private int performance_count;
            private int member_cert_count;
            private int certificate_count;
            private int judge_count;
            /**
             * Stored as given; no format check is made.
             */
            private String site_url;

            public void setCertificate_count(int certificate_count) {
                this.certificate_count = certificate_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJudge_count(int judge_count) {
                this.judge_count = judge_count;
            }

            public void setMember_cert_count(int member_cert_count) {
                this.member_cert_count = member_cert_count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPerformance_count(int performance_count) {
                this.performance_count = performance_count;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public void setSite_url(String site_url) {
                this.site_url = site_url;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public int getPerformance_count() {
                return performance_count;
            }

            public int getMember_cert_count() {
                return member_cert_count;
            }

            public int getCertificate_count() {
                return certificate_count;
            }

            public int getJudge_count() {
                return judge_count;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
