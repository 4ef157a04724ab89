/*
 * Holds a reply made of an int error code, a message string and a nested data block whose item
 * list carries one record per entry, each made of nine strings. Values go in through the setters
 * and come back out unchanged through the getters. Nothing is checked, converted or computed. A
 * reference field that was never set reads as null, and the error code reads as 0.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveSoftwareCopyRightBean {

    private DataBean data;
    /**
     * A primitive int starts at 0, so a reply whose setError was never called cannot be told apart
     * from one set to 0.
     */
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
         * setItemList stores the caller's list reference itself and does not copy it, so later
         * changes to that list show through getItemList; it stays null until set.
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
         * One entry of the item list. Its field names keep underscores, and the accessor names
         * copy them (setPublish_date, getRegister_aper_date), so renaming a field means renaming
         * its getter and setter in step.
         */
        public static class ItemListBean {

            private String category;
            private String name;
            private String owner;
            /**
             * Dates are kept as raw strings with no format enforced, so sorting or comparing them
             * needs parsing by the caller.
             */
            private String publish_date;
            private String register_aper_date;
            private String register_no;
            private String short_name;
            private String site_url;
            private String version_no;

            public void setCategory(String category) {
                this.category = category;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setPublish_date(String publish_date) {
                this.publish_date = publish_date;
            }

            public void setRegister_aper_date(String register_aper_date) {
                this.register_aper_date = register_aper_date;
            }

            public void setRegister_no(String register_no) {
                this.register_no = register_no;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public void setSite_url(String site_url) {
                this.site_url = site_url;
            }

            public void setVersion_no(String version_no) {
                this.version_no = version_no;
            }

            public String getName() {
                return name;
            }

            public String getRegister_no() {
                return register_no;
            }

            public String getCategory() {
                return category;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getOwner() {
                return owner;
            }

            public String getRegister_aper_date() {
                return register_aper_date;
            }

            public String getVersion_no() {
                return version_no;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
