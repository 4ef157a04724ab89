/*
 * Holds a reply made of an error code, a message and a data block with a more string and a list of
 * item records, each with fourteen fields. Most item fields are strings, id is an int, and three
 * fields are typed as Object, so their content can be of any type. The class only stores and
 * returns references; it parses no dates or amounts and checks no links. Callers read the list
 * through getData().getItemList() and must handle null at each step, because nothing is filled in
 * by default.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveTenderListBean {

    private DataBean data;
    private int error;
    private String message;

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
         * Kept as a raw string with no meaning attached by this class.
         */
        private String more;
        private List<ItemListBean> itemList;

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
         * Fourteen fields; the getters are listed in a different order from the fields and
         * setters, which changes nothing at run time.
         */
        public static class ItemListBean {

            /**
             * Held as text, so any arithmetic or sorting on amounts needs parsing first, and an
             * unparsable value is not rejected here.
             */
            private String amount;
            private String bid_company_name;
            private String detail;
            private String district;
            /**
             * Typed as Object, like field and web_site_detail, so whatever is stored comes back
             * as-is; callers must test its type before casting, and null is allowed.
             */
            private Object end_date;
            private Object field;
            /**
             * The only primitive field here: it reads 0 when unset, which cannot be told apart
             * from a real id of 0.
             */
            private int id;
            /**
             * A date kept as a plain string, in contrast to end_date, which is an Object; the two
             * cannot be compared without converting both.
             */
            private String release_date;
            private String share_url;
            private String site_url;
            private String tendering_number;
            private String tendering_tile;
            private String type;
            private Object web_site_detail;

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBid_company_name(String bid_company_name) {
                this.bid_company_name = bid_company_name;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setEnd_date(Object end_date) {
                this.end_date = end_date;
            }

            public void setField(Object field) {
                this.field = field;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRelease_date(String release_date) {
                this.release_date = release_date;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setSite_url(String site_url) {
                this.site_url = site_url;
            }

            public void setTendering_number(String tendering_number) {
                this.tendering_number = tendering_number;
            }

            public void setTendering_tile(String tendering_tile) {
                this.tendering_tile = tendering_tile;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWeb_site_detail(Object web_site_detail) {
                this.web_site_detail = web_site_detail;
            }

            public int getId() {
                return id;
            }

            public String getTendering_tile() {
                return tendering_tile;
            }

            public String getTendering_number() {
                return tendering_number;
            }

            public String getBid_company_name() {
                return bid_company_name;
            }

            /**
             * Returns the stored Object with no conversion, so a cast to String fails at run time
             * if some other type was stored.
             */
            public Object getEnd_date() {
                return end_date;
            }

            public String getDetail() {
                return detail;
            }

            public String getDistrict() {
                return district;
            }

            public String getRelease_date() {
                return release_date;
            }

            public String getAmount() {
                return amount;
            }

            public Object getWeb_site_detail() {
                return web_site_detail;
            }

            public Object getField() {
                return field;
            }

            public String getSite_url() {
                return site_url;
            }

            public String getType() {
                return type;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}
