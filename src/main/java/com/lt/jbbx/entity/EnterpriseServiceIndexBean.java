/*
 * Carries two lists of identical shape, one of services and one of companies. Each entry has a
 * title, a description, a logo and a site_url. Either list stays null when the reply omits it.
 */
package com.lt.jbbx.entity;

import java.util.List;

/**
 * Reply of Eindex/index: data.service and data.company.
 */
public class EnterpriseServiceIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ServiceBean> service;
        private List<CompanyBean> company;

        public List<ServiceBean> getService() {
            return service;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        /**
         * ServiceBean and CompanyBean have the same fields but stay separate types, so neither
         * list can take the other's entries.
         */
        public static class ServiceBean {
            private String title;
            private String description;
            private String logo;
            private String site_url;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getLogo() {
                return logo;
            }

            public String getSite_url() {
                return site_url;
            }
        }

        public static class CompanyBean {
            private String title;
            private String description;
            private String logo;
            private String site_url;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getLogo() {
                return logo;
            }

            public String getSite_url() {
                return site_url;
            }
        }
    }
}
