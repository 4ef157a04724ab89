/*
 * Maps one page of subscriptions into items and a more flag. Each item has an id, keywords, a
 * place, a type, a last query time and a count of procurements.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of subscribeList: data.itemList plus data.more (an int here, 1 = more pages).
 */
public class ReceiveSubscribeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * Unlike the other list replies, where more is a string, this one is an int. A reply with
         * no more reads as 0, not 1, so no further page is signalled.
         */
        private int more;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public int getMore() {
            return more;
        }

        public static class ItemListBean {
            /**
             * An int id, while RequestDelSubscribeBean and RequestEditSubscribeBean take id as a
             * string, so it needs converting before a delete or edit.
             */
            private int id;
            private String keywords;
            private String province;
            private String city;
            private String area;
            private String type;
            /**
             * Text, with the same name and type as query_time in RequestTenderListBean.
             */
            private String query_time;
            /**
             * Procurement count as an int, 0 when absent.
             */
            private int procure_num;

            public int getId() {
                return id;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getType() {
                return type;
            }

            public String getQuery_time() {
                return query_time;
            }

            public int getProcure_num() {
                return procure_num;
            }
        }
    }
}
