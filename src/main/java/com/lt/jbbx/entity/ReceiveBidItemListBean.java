/*
 * Models a result with an int error code, a message and a DataBean that wraps a list of
 * ItemListBean tender records and a more string. Each record has an int id and text fields for
 * title, number, company, detail, district, release date and two URLs. It also has four fields
 * typed as Object. Values are kept exactly as set, and each Object field carries whatever runtime
 * type its setter receives, so a reader has to test with instanceof before casting.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveBidItemListBean {

    /**
     * Reads 0 when never set.
     */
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
         * The getter returns this same list, not a copy.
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
         * Only Java's default constructor exists, so id starts at 0 and every other field at null.
         */
        public static class ItemListBean {
            private int id;
            /**
             * The field name is spelled tendering_tile, and its accessors follow that spelling.
             */
            private String tendering_tile;
            private String tendering_number;
            private String procure_company_name;
            /**
             * Typed Object, so it can hold a String, a number or null alike; getEnd_date returns
             * it uncast.
             */
            private Object end_date;
            private String detail;
            /**
             * site_url and share_url are independent fields; neither is derived from the other.
             */
            private String site_url;
            /**
             * Typed Object like end_date, amount and field, so any type passes through
             * setWeb_site_detail unchanged.
             */
            private Object web_site_detail;
            /**
             * A String, while end_date is an Object, so a reader must handle the two date fields
             * differently.
             */
            private String release_date;
            /**
             * An Object rather than a number, so no arithmetic can be done on it without first
             * checking its type and casting.
             */
            private Object amount;
            private Object field;
            private String district;
            private String share_url;

            public void setAmount(Object amount) {
                this.amount = amount;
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

            public void setProcure_company_name(String procure_company_name) {
                this.procure_company_name = procure_company_name;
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

            public String getProcure_company_name() {
                return procure_company_name;
            }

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

            public Object getAmount() {
                return amount;
            }

            public Object getField() {
                return field;
            }

            public Object getWeb_site_detail() {
                return web_site_detail;
            }

            public String getSite_url() {
                return site_url;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}
