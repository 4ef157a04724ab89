/*
 * Maps the constructor filter choices: cities as bare strings, and specialties, levels and times
 * as value/showValue pairs. The three pair classes have the same two fields but are separate
 * types, so a list of one cannot be assigned where another is expected.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of constructorSearch: the filter choices.
 */
public class ReceiveConstructorSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each city is a single string, with no value/showValue split.
         */
        private List<String> cityList;
        /**
         * The field and key is speciallist, all lower case, unlike the camel-cased cityList,
         * levelList and timeList. Renaming it to match the others would break the mapping.
         */
        private List<SpeciallistBean> speciallist;
        private List<LevelListBean> levelList;
        private List<TimeListBean> timeList;

        public List<String> getCityList() {
            return cityList;
        }

        public List<SpeciallistBean> getSpeciallist() {
            return speciallist;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        /**
         * Each choice keeps two strings, value and showValue, the same pair that LevelListBean and
         * TimeListBean hold.
         */
        public static class SpeciallistBean {
            private String value;
            private String showValue;

            public String getValue() {
                return value;
            }

            public String getShowValue() {
                return showValue;
            }
        }

        public static class LevelListBean {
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
    }
}
