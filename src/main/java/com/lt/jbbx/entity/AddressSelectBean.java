/*
 * Gson fills data from the reply; each entry pairs a region id with its display name.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Region list of the portal host ({code, message, data:[{id, name}]}).
 */
public class AddressSelectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        /**
         * The constructor allows entries to be built in code as well as from a reply.
         */
        public DataBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
