/*
 * Models a result whose DataBean carries five lists of choices. The city, kind and status lists
 * hold plain strings, while the industry and capi lists hold pairs of showValue and value. The
 * error code and message sit beside it, as in the other result holders here. Fields are only set
 * and read, with no checks and no copies of lists.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class BusinessInquiryResultSearchBean {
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
         * Plain strings, so each entry serves as both its text and its value. The entries of
         * industryList and capiList below keep the two apart.
         */
        private List<String> cityList;
        private List<IndustryListBean> industryList;
        private List<String> kindList;
        private List<String> statusList;
        /**
         * Null until setCapiList runs, like the other four lists.
         */
        private List<CapiListBean> capiList;

        public void setCapiList(List<CapiListBean> capiList) {
            this.capiList = capiList;
        }

        public void setCityList(List<String> cityList) {
            this.cityList = cityList;
        }

        public void setIndustryList(List<IndustryListBean> industryList) {
            this.industryList = industryList;
        }

        public void setKindList(List<String> kindList) {
            this.kindList = kindList;
        }

        public void setStatusList(List<String> statusList) {
            this.statusList = statusList;
        }

        public List<String> getCityList() {
            return cityList;
        }

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public List<String> getKindList() {
            return kindList;
        }

        public List<String> getStatusList() {
            return statusList;
        }

        public List<CapiListBean> getCapiList() {
            return capiList;
        }

        /**
         * Keeps showValue and value as two independent strings; nothing here derives one from the
         * other.
         */
        public static class IndustryListBean {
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

        /**
         * Same shape as IndustryListBean, yet a separate type, so a list of one cannot be assigned
         * to a field of the other.
         */
        public static class CapiListBean {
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
