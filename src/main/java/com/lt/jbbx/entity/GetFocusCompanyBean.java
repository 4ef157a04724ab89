/*
 * Carries a page of followed companies. Each entry has the company id and name, a description, the
 * query time as text and a detail page URL. more works like the other list replies.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of get_focus_company (info 1): data.itemList plus data.more.
 */
public class GetFocusCompanyBean {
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
             * An int, so an entry without company_id reads as 0.
             */
            private int company_id;
            private String company_name;
            private String description;
            private String query_time;
            private String site_url;

            public int getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getDescription() {
                return description;
            }

            public String getQuery_time() {
                return query_time;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
