/*
 * Carries a page of the company list. Each item has identifiers, a detail page URL, a phone number
 * and four record counts. more is kept as a string, and callers compare it with "1" to decide
 * whether another page exists. Fields missing from the reply keep Java defaults: null for strings
 * and 0 for the counts.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of companyListApi: data.itemList plus data.more ("1" = more pages).
 */
public class CompanyListApiBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * Kept as a string, not a boolean; values other than "1" mean the last page.
         */
        private String more;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getMore() {
            return more;
        }

        public static class ItemListBean {
            /**
             * The id is a string here, unlike the int id in CompanyListBean.
             */
            private String id;
            private String name;
            private String site_url;
            private String phone_number;
            /**
             * The counts are ints, so a missing count reads as 0, the same as a real zero.
             */
            private int performance_count;
            private int member_cert_count;
            private int certificate_count;
            private int judge_count;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSite_url() {
                return site_url;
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
        }
    }
}
