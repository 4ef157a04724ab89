/*
 * Maps the data object of the qualification list reply into a list of items and a more flag. Each
 * item is a certificate name, a company name and a site link.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of qualificationList: data.itemList plus data.more.
 */
public class QualificationSelectListResultBean {
    /**
     * Null if the reply had no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * Held as a string, unlike the int more of ReceiveSubscribeListBean, so any test on it
         * compares text.
         */
        private String more;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getMore() {
            return more;
        }

        public static class ItemListBean {
            private String cert_name;
            private String company_name;
            private String site_url;

            public String getCert_name() {
                return cert_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
