package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of companyList as used by opponent monitoring: data.itemList plus data.more ("1" = more pages).
 */
public class CompanyListBean {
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

        /**
         * select is only the check state of the row on screen, it is not sent by the server.
         */
        public static class ItemListBean {
            private int id;
            private String name;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
