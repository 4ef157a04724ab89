package com.lt.jbbx.entity;

/**
 * Reply of Sign_up / accountLogin. data holds the member profile and the openid/token pair
 * that is saved at login.
 */
public class LoginStateBean {
    private DataBean data;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private int is_first;
        private String id;
        private String openid;
        private String token;
        private String realname;
        private String mobile;
        private String avatar;
        private String email;
        private String com_name;
        private String job_name;
        private String industry_name;
        private String province;
        private String city;
        private String address;
        private String pro_num;
        private String is_vip;
        private String has_juris;
        private String vip_endtime;
        private String allow_notification;

        public int getIs_first() {
            return is_first;
        }

        public String getId() {
            return id;
        }

        public String getOpenid() {
            return openid;
        }

        public String getToken() {
            return token;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getCom_name() {
            return com_name;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getPro_num() {
            return pro_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getHas_juris() {
            return has_juris;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        public String getAllow_notification() {
            return allow_notification;
        }
    }
}
