/*
 * Maps the tender filter choices. Cities come as plain strings; amounts, times and sort orders
 * come as value/showValue pairs held in three separate but identical classes.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of inviteSearch: the filter choices.
 */
public class ReceiveInviteSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each city is one string, with no separate value.
         */
        private List<String> cityList;
        private List<AmountListBean> amountList;
        private List<TimeListBean> timeList;
        /**
         * The key is order, singular, though it holds a list. The field name must stay order to
         * match it.
         */
        private List<OrderBean> order;

        public List<String> getCityList() {
            return cityList;
        }

        public List<AmountListBean> getAmountList() {
            return amountList;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        /**
         * Same shape as TimeListBean and OrderBean, but each is its own type, so lists of them are
         * not interchangeable.
         */
        public static class AmountListBean {
            private String value;
            private String showValue;

            public String getValue() {
                return value;
            }

            public String getShowValue() {
                return showValue;
            }
        }

        public static class TimeListBean {
            private String value;
            private String showValue;

            public String getValue() {
                return value;
            }

            public String getShowValue() {
                return showValue;
            }
        }

        public static class OrderBean {
            private String value;
            private String showValue;

            public String getValue() {
                return value;
            }

            public String getShowValue() {
                return showValue;
            }
        }
    }
}
