/*
 * Holds a reply with an int error code, a message, and a data block that pairs a plain list of
 * city strings with a list of type entries. Each type entry keeps a display string and a value
 * string side by side. All members only store and return what they are given, so unset references
 * read as null and the code reads as 0.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class ReceiveSubscribeConditionBean {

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
        /**
         * Unlike typeList, these are bare strings with no separate display and value parts.
         */
        private List<String> cityList;
        private List<TypeListBean> typeList;

        public void setCityList(List<String> cityList) {
            this.cityList = cityList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public List<String> getCityList() {
            return cityList;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        /**
         * The showValue and value strings are set independently; nothing ties one to the other or
         * requires either to be present.
         */
        public static class TypeListBean {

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
