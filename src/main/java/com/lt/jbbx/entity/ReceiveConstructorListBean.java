/*
 * Maps one page of constructor search results into items and a string more flag. Each item carries
 * a numeric id, company name, category, specialty and site link.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of constructorListSearch: data.itemList plus data.more.
 */
public class ReceiveConstructorListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * A string flag, read as text rather than as a number.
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
             * An int here, while SupplierListBean keeps its id as a string. A reply id that is not
             * an integer fails to parse into this field.
             */
            private int id;
            private String company_name;
            private String category;
            private String specialty;
            private String site_url;

            public int getId() {
                return id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCategory() {
                return category;
            }

            public String getSpecialty() {
                return specialty;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
