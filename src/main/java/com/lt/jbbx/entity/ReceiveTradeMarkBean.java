/*
 * Holds a reply of an error code, a message and a data block with a more string and a list of item
 * records, each made of seven strings. It has the same outer layout as the tender-list and
 * software reply beans, but its item type is separate. Setters store references and getters return
 * them; nothing is parsed or validated, so unset fields read as null and the code as 0.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveTradeMarkBean {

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

        /**
         * Returns the stored list itself, so changes made through the result also change this
         * bean's state.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Seven string fields, among them a date, a flag and a class code, all kept as text.
         */
        public static class ItemListBean {

            private String app_date;
            /**
             * A String rather than a boolean, so callers must compare its text themselves; no
             * value is defined or checked here.
             */
            private String has_image;
            private String image_url;
            /**
             * Held as a string, so codes with leading zeros or other characters survive unchanged,
             * but numeric ordering needs parsing.
             */
            private String int_cls;
            private String name;
            private String reg_no;
            private String site_url;

            public void setApp_date(String app_date) {
                this.app_date = app_date;
            }

            public void setHas_image(String has_image) {
                this.has_image = has_image;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setInt_cls(String int_cls) {
                this.int_cls = int_cls;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setReg_no(String reg_no) {
                this.reg_no = reg_no;
            }

            public void setSite_url(String site_url) {
                this.site_url = site_url;
            }

            public String getName() {
                return name;
            }

            public String getReg_no() {
                return reg_no;
            }

            public String getApp_date() {
                return app_date;
            }

            public String getInt_cls() {
                return int_cls;
            }

            public String getHas_image() {
                return has_image;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
