/*
 * Holds a reply of an error code, a message and a data block with a single city object plus a list
 * of industry entries. The city object has one list field per fixed name, twelve in all, so the
 * set of names is fixed at compile time rather than keyed at run time. Industry entries are value
 * and display-string pairs with the same shape as the type entries of the subscribe-condition
 * reply. Every accessor only stores or returns a reference.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveSupplySearchBean {

    private int error;
    private String message;
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A single object rather than a list; each name inside it carries its own list, so a
         * lookup by name has to go through the matching getter.
         */
        private CityListBean cityList;
        private List<IndustryListBean> industryList;

        public CityListBean getCityList() {
            return cityList;
        }

        public void setCityList(CityListBean cityList) {
            this.cityList = cityList;
        }

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public void setIndustryList(List<IndustryListBean> industryList) {
            this.industryList = industryList;
        }

        /**
         * Eleven of its twelve fields are List<String>, and the twelfth, 全省, is List<?>. Adding a
         * name means adding a field with its getter and setter, since there is no map to extend.
         */
        public static class CityListBean {
            /**
             * Declared before 全省, while its getter and setter come last in the class; the member
             * order has no effect on behaviour.
             */
            private List<String> 丽水;

            /**
             * The wildcard type means elements read from get全省 come back as Object and need a
             * check or cast. The list returned cannot take new elements except null without an
             * unchecked cast.
             */
            private List<?> 全省;
            private List<String> 杭州;
            private List<String> 宁波;
            private List<String> 温州;
            private List<String> 绍兴;
            private List<String> 湖州;
            private List<String> 嘉兴;
            private List<String> 金华;
            private List<String> 衢州;
            private List<String> 舟山;
            private List<String> 台州;

            public List<?> get全省() {
                return 全省;
            }

            public void set全省(List<?> 全省) {
                this.全省 = 全省;
            }

            public List<String> get杭州() {
                return 杭州;
            }

            public void set杭州(List<String> 杭州) {
                this.杭州 = 杭州;
            }

            public List<String> get宁波() {
                return 宁波;
            }

            public void set宁波(List<String> 宁波) {
                this.宁波 = 宁波;
            }

            public List<String> get温州() {
                return 温州;
            }

            public void set温州(List<String> 温州) {
                this.温州 = 温州;
            }

            public List<String> get绍兴() {
                return 绍兴;
            }

            public void set绍兴(List<String> 绍兴) {
                this.绍兴 = 绍兴;
            }

            public List<String> get湖州() {
                return 湖州;
            }

            public void set湖州(List<String> 湖州) {
                this.湖州 = 湖州;
            }

            public List<String> get嘉兴() {
                return 嘉兴;
            }

            public void set嘉兴(List<String> 嘉兴) {
                this.嘉兴 = 嘉兴;
            }

            public List<String> get金华() {
                return 金华;
            }

            public void set金华(List<String> 金华) {
                this.金华 = 金华;
            }

            public List<String> get衢州() {
                return 衢州;
            }

            public void set衢州(List<String> 衢州) {
                this.衢州 = 衢州;
            }

            public List<String> get舟山() {
                return 舟山;
            }

            public void set舟山(List<String> 舟山) {
                this.舟山 = 舟山;
            }

            public List<String> get台州() {
                return 台州;
            }

            public void set台州(List<String> 台州) {
                this.台州 = 台州;
            }

            public List<String> get丽水() {
                return 丽水;
            }

            public void set丽水(List<String> 丽水) {
                this.丽水 = 丽水;
            }
        }

        /**
         * Same two-string shape as TypeListBean in the subscribe-condition reply, but declared
         * separately, so the two types are not interchangeable.
         */
        public static class IndustryListBean {

            private String value;
            private String showValue;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getShowValue() {
                return showValue;
            }

            public void setShowValue(String showValue) {
                this.showValue = showValue;
            }
        }
    }
}
