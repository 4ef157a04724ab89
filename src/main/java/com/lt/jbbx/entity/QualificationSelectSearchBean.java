/*
 * Models a result with an int error code, a message and a DataBean of four choice lists. cityList,
 * categoryList and levelList hold plain strings, and timeList holds TimeListBean pairs of
 * showValue and value. Values are only stored and returned, with no checks and no copies.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class QualificationSelectSearchBean {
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
         * Each of the three string lists uses one string per entry, while timeList entries carry
         * two.
         */
        private List<String> cityList;
        private List<String> categoryList;
        private List<String> levelList;
        /**
         * Null until setTimeList runs; getTimeList returns the stored list itself.
         */
        private List<TimeListBean> timeList;

        public void setCategoryList(List<String> categoryList) {
            this.categoryList = categoryList;
        }

        public void setCityList(List<String> cityList) {
            this.cityList = cityList;
        }

        public void setLevelList(List<String> levelList) {
            this.levelList = levelList;
        }

        public void setTimeList(List<TimeListBean> timeList) {
            this.timeList = timeList;
        }

        public List<String> getCityList() {
            return cityList;
        }

        public List<String> getCategoryList() {
            return categoryList;
        }

        public List<String> getLevelList() {
            return levelList;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        /**
         * showValue and value are separate free strings; nothing here derives one from the other
         * or checks that both are set.
         */
        public static class TimeListBean {
            private String showValue;
            private String value;

            public void setShowValue(String showValue) {
                this.showValue = showValue;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }

            public String getShowValue() {
                return showValue;
            }
        }
    }
}
