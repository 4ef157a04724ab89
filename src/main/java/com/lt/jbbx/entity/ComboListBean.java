/*
 * Models a result whose data is a list of DataBean entries, rather than one object wrapping an
 * item list, alongside the usual int error and message. Each entry holds an id, vip_time and money
 * as strings, and is_hot and add_time as ints.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ComboListBean {
    private int error;
    private String message;
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String vip_time;
        /**
         * Kept as a String, so no arithmetic or rounding happens on it here.
         */
        private String money;
        /**
         * A plain int with no range check; it reads 0 when unset.
         */
        private int is_hot;
        /**
         * An int, while vip_time is a String; it reads 0 when unset.
         */
        private int add_time;

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setVip_time(String vip_time) {
            this.vip_time = vip_time;
        }

        public String getId() {
            return id;
        }

        public String getVip_time() {
            return vip_time;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getAdd_time() {
            return add_time;
        }
    }
}
