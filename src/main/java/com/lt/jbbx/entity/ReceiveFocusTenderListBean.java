/*
 * Maps one page of followed tenders into items and a string more flag. Each item has a numeric
 * procure_id, a title, two links, an amount, a district, a release date and a bid company name.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of focusTenderList: data.itemList plus data.more.
 */
public class ReceiveFocusTenderListBean {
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
             * An int here, while RequestFocusBean takes procure_id as a string, so the value needs
             * converting to text before a follow or unfollow request.
             */
            private int procure_id;
            /**
             * The key is spelled tendering_tile, and the field name must match it exactly for the
             * value to be read.
             */
            private String tendering_tile;
            private String site_url;
            private String share_url;
            /**
             * Amount and release_date are plain strings, so any units or formatting arrive exactly
             * as the reply gives them.
             */
            private String amount;
            private String district;
            private String release_date;
            private String bid_company_name;

            public int getProcure_id() {
                return procure_id;
            }

            public String getTendering_tile() {
                return tendering_tile;
            }

            public String getSite_url() {
                return site_url;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getAmount() {
                return amount;
            }

            public String getDistrict() {
                return district;
            }

            public String getRelease_date() {
                return release_date;
            }

            public String getBid_company_name() {
                return bid_company_name;
            }
        }
    }
}
