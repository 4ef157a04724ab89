/*
 * Models a result with an int error code, a message and a nested DataBean, which holds a list of
 * ItemListBean records plus a more string. Every level is a plain holder with setters and getters,
 * and nothing is validated, computed or copied. A reader walks getData(), then getItemList(), then
 * each item's getters, and must check for null at each step because unset fields stay null.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class BusinessAbnormalResultBean {
    /**
     * Defaults to 0 when never set, so a 0 here cannot tell an explicit value from a missing one.
     */
    private int error;
    private String message;
    /**
     * Stays null until setData is called, and getData then returns null.
     */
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
         * Stored and returned by reference, so changes made through getItemList() show up in this
         * bean.
         */
        private List<ItemListBean> itemList;
        /**
         * Held as plain text; nothing here parses or interprets it.
         */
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

        public static class ItemListBean {
            /**
             * An int id kept apart from company_id, which is a String; the two are separate fields
             * and nothing here links them.
             */
            private int id;
            private String company_name;
            private String add_date;
            private String decision_office;
            private String add_reason;
            private String site_url;
            private String company_id;

            public void setAdd_date(String add_date) {
                this.add_date = add_date;
            }

            public void setAdd_reason(String add_reason) {
                this.add_reason = add_reason;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setDecision_office(String decision_office) {
                this.decision_office = decision_office;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSite_url(String site_url) {
                this.site_url = site_url;
            }

            public int getId() {
                return id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getAdd_date() {
                return add_date;
            }

            public String getDecision_office() {
                return decision_office;
            }

            public String getAdd_reason() {
                return add_reason;
            }

            public String getSite_url() {
                return site_url;
            }

            public String getCompany_id() {
                return company_id;
            }
        }
    }
}
