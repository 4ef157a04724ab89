/*
 * Maps one page of judgement records into items and a string more flag. Each item holds a case
 * name, number, reason, type and submit date, all as strings.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of judgementList: data.itemList plus data.more.
 */
public class ReceiveJudgementListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;
        /**
         * A string flag, so compare it as text.
         */
        private String more;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getMore() {
            return more;
        }

        public static class ItemListBean {
            private String case_name;
            private String case_no;
            private String case_reason;
            private String case_type;
            /**
             * Kept as text; no date parsing happens here.
             */
            private String submit_date;

            public String getCase_name() {
                return case_name;
            }

            public String getCase_no() {
                return case_no;
            }

            public String getCase_reason() {
                return case_reason;
            }

            public String getCase_type() {
                return case_type;
            }

            public String getSubmit_date() {
                return submit_date;
            }
        }
    }
}
