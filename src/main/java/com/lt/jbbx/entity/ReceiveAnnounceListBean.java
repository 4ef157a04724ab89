/*
 * Models a result with an int error code, a message and a DataBean holding a list of ItemListBean
 * notices and a more string. Each notice is six strings: court, category, party, published_date,
 * content and site_url. All values are stored and returned as set, with nothing parsed, so
 * published_date stays text and content is kept at any length.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveAnnounceListBean {
    private int error;
    private String message;
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored by reference, so a caller that changes the list returned by getItemList() changes
         * this bean's list.
         */
        private List<ItemListBean> itemList;
        private String more;

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getMore() {
            return more;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Unlike the item beans in the other result holders here, it has no id field, so nothing
         * in it tells one notice from another apart from its text values.
         */
        public static class ItemListBean {
            private String court;
            private String category;
            private String party;
            /**
             * Text only; no date parsing or ordering happens here.
             */
            private String published_date;
            private String content;
            /**
             * Stored as given, with no format check.
             */
            private String site_url;

            public void setCategory(String category) {
                this.category = category;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourt(String court) {
                this.court = court;
            }

            public void setParty(String party) {
                this.party = party;
            }

            public void setPublished_date(String published_date) {
                this.published_date = published_date;
            }

            public void setSite_url(String site_url) {
                this.site_url = site_url;
            }

            public String getParty() {
                return party;
            }

            public String getCourt() {
                return court;
            }

            public String getCategory() {
                return category;
            }

            public String getPublished_date() {
                return published_date;
            }

            public String getContent() {
                return content;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
