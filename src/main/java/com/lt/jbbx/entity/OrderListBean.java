/*
 * Models a result with an int error code, a message and a DataBean wrapping a list of ItemListBean
 * orders and a more string. Each order is eight strings: id, ordersn, vip_time, money,
 * create_time, pay_time, status and leftTime. Nothing is computed: values are stored and returned
 * exactly as set, so times, amounts and status are never parsed here.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class OrderListBean {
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
         * The same list reference goes in and out; no copy is made.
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
         * Only Java's default constructor exists, so an order starts with all eight fields null.
         */
        public static class ItemListBean {
            private String id;
            private String ordersn;
            private String vip_time;
            /**
             * A String, so no rounding or currency arithmetic happens in this class.
             */
            private String money;
            private String create_time;
            /**
             * Independent of create_time; nothing here checks that one comes after the other.
             */
            private String pay_time;
            /**
             * Any text is accepted; no set of allowed values is enforced.
             */
            private String status;
            /**
             * Spelled in camel case, unlike its underscored neighbours, so its accessors are
             * getLeftTime and setLeftTime.
             */
            private String leftTime;

            public void setId(String id) {
                this.id = id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setLeftTime(String leftTime) {
                this.leftTime = leftTime;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVip_time(String vip_time) {
                this.vip_time = vip_time;
            }

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public String getVip_time() {
                return vip_time;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getLeftTime() {
                return leftTime;
            }
        }
    }
}
