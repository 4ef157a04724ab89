/*
 * Holds a list of CityBean entries, each with five strings: name, key, first, full and code.
 * Unlike the result holders here, it has no error code or message, only the list.
 */
package com.lt.jbbx.entity;

import java.util.List;

public class CityListBean {
    /**
     * The field name starts with a capital letter; its accessors are getCity and setCity.
     */
    private List<CityBean> City;

    public void setCity(List<CityBean> City) {
        this.City = City;
    }

    public List<CityBean> getCity() {
        return City;
    }

    /**
     * Only Java's default no-argument constructor exists, so all five strings are null until set.
     */
    public static class CityBean {
        private String name;
        private String key;
        private String first;
        private String full;
        private String code;

        public void setCode(String code) {
            this.code = code;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getFirst() {
            return first;
        }

        public String getFull() {
            return full;
        }

        public String getCode() {
            return code;
        }
    }
}
