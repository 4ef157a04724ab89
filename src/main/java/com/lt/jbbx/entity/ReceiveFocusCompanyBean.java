/*
 * Maps one page of followed companies into items and a string more flag. Each item has an id,
 * name, site link, phone and four counts. The id and all counts are ints, so any of them missing
 * from the reply reads as 0.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of get_focus_company (info 2): data.itemList plus data.more.
 */
public class ReceiveFocusCompanyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        private String more;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getMore() {
            return more;
        }

        public static class ItemListBean {
            /**
             * Company id as an int. Request beans such as RequestCompanyFocusBean take ids as
             * strings, so this value has to be turned into text before it is reused there.
             */
            private int company_id;
            private String company_name;
            private String site_url;
            /**
             * Phone number kept as a string, so leading zeros and separators survive.
             */
            private String phone_number;
            /**
             * This and the three counts below default to 0 when absent, which cannot be told apart
             * from a true zero.
             */
            private int certificate_count;
            private int member_cert_count;
            private int exception_count;
            private int performance_count;

            public int getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getSite_url() {
                return site_url;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public int getCertificate_count() {
                return certificate_count;
            }

            public int getMember_cert_count() {
                return member_cert_count;
            }

            public int getException_count() {
                return exception_count;
            }

            public int getPerformance_count() {
                return performance_count;
            }
        }
    }
}
