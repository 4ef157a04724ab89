/*
 * Maps one page of suppliers into items and a string more flag. Each item has an id, name, site
 * link, area, business licence, industry name and scope, and every item field is a string,
 * including id.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of supplierList: data.itemList plus data.more.
 */
public class SupplierListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * A text flag, so compare it as a string.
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
             * A string id, unlike the int id of ReceiveConstructorListBean items, so it fits
             * string request fields such as the id of RequestCompanyDetailsBean without
             * conversion.
             */
            private String id;
            private String company_name;
            private String site_url;
            private String area;
            /**
             * Business licence text exactly as the reply gives it; nothing here checks it.
             */
            private String business_license;
            private String industry_name;
            private String scope;

            public String getId() {
                return id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getSite_url() {
                return site_url;
            }

            public String getArea() {
                return area;
            }

            public String getBusiness_license() {
                return business_license;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public String getScope() {
                return scope;
            }
        }
    }
}
