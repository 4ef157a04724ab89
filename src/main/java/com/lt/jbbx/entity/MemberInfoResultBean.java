/*
 * Models a result with an int error code, a message and a single DataBean describing one member
 * profile. The DataBean holds seventeen string fields covering identity, contact, company,
 * location and membership details. Each field is only set and read, with no parsing, defaults or
 * checks. Readers go through getData() and must allow for null, since data and every profile field
 * stay null until a setter runs.
 */
package com.lt.jbbx.entity;

public class MemberInfoResultBean {

    /**
     * Starts at 0 if never set.
     */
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

    /**
     * Every field is a String, including values that look numeric or flag-like, so any comparison
     * or conversion is left to the caller.
     */
    public static class DataBean {
        private String id;
        /**
         * Kept separate from id; both are plain strings and nothing here links them.
         */
        private String openid;
        private String realname;
        private String mobile;
        /**
         * Stored as given, with no format check.
         */
        private String avatar;
        private String email;
        private String com_name;
        private String job_name;
        private String industry_name;
        /**
         * province, city and address are three independent strings; no check keeps city consistent
         * with province.
         */
        private String province;
        private String city;
        private String address;
        /**
         * Held as text even if its content is numeric.
         */
        private String pro_num;
        /**
         * is_vip, has_juris and allow_notification are Strings rather than booleans, so this class
         * accepts any text for them and never turns them into true or false.
         */
        private String is_vip;
        private String has_juris;
        /**
         * Stored as given; nothing here parses it as a date or compares it with the current time.
         */
        private String vip_endtime;
        private String allow_notification;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAllow_notification(String allow_notification) {
            this.allow_notification = allow_notification;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHas_juris(String has_juris) {
            this.has_juris = has_juris;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setVip_endtime(String vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public String getId() {
            return id;
        }

        public String getOpenid() {
            return openid;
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
