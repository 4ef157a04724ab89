/*
 * Carries the list section reply. Each item holds only site_url, and any other fields in the reply
 * are ignored.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of the company-detail list sections; only itemList[0].site_url is used.
 */
public class CompanyDelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the reply has no itemList, so callers must check before reading index 0.
         */
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }
    }

    public static class ItemListBean {
        private String site_url;

        public String getSite_url() {
            return site_url;
        }
    }
}
