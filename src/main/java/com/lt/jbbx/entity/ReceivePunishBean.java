/*
 * Maps one page of penalty records into items and a string more flag. Each item holds the content,
 * issuing office, penalty date and penalty type, all as strings.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of punishList: data.itemList plus data.more.
 */
public class ReceivePunishBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * Text, not a number, unlike the int more of ReceiveSubscribeListBean.
         */
        private String more;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getMore() {
            return more;
        }

        public static class ItemListBean {
            private String content;
            private String office_name;
            /**
             * A date held as text; nothing here parses it.
             */
            private String penalty_date;
            private String penalty_type;

            public String getContent() {
                return content;
            }

            public String getOffice_name() {
                return office_name;
            }

            public String getPenalty_date() {
                return penalty_date;
            }

            public String getPenalty_type() {
                return penalty_type;
            }
        }
    }
}
