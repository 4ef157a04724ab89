/*
 * Carries a page of company updates. The unread count and the more flag arrive as strings, and
 * itemList holds entries with a company name, a title and a description.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of getDynamic: unread count, more ("1" = more pages) and itemList.
 */
public class GetDynamicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string, so a caller must parse it before using it as a number.
         */
        private String count;
        private String more;
        private List<ItemListBean> itemList;

        public String getCount() {
            return count;
        }

        public String getMore() {
            return more;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {
            private String company_name;
            private String title;
            private String description;

            public String getCompany_name() {
                return company_name;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
