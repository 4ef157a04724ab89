/*
 * Holds ten strings, including openid and token, given together when an UpdateInfoBean is built.
 * Its only constructor takes every value in a fixed order, and the setters can overwrite any field
 * afterwards. The getters return what was stored, and nothing is checked or trimmed, so null and
 * empty strings pass straight through.
 */
package com.lt.jbbx.entity;

public class UpdateInfoBean {
    private String openid;
    private String token;
    private String realname;
    private String email;
    private String com_name;
    private String job_name;
    private String industry_name;
    private String city;
    private String address;
    private String pro_num;

    public void setAddress(String address) {
        this.address = address;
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

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * As the only constructor it removes Java's default no-argument one, so new UpdateInfoBean()
     * will not compile and every field must be supplied here, possibly as null. All ten parameters
     * are Strings, so passing two of them in swapped order still compiles and silently puts each
     * value in the other's field. Adding a field means adding a parameter and updating every call
     * site.
     */
    public UpdateInfoBean(String openid, String token, String realname, String email, String com_name, String job_name, String industry_name, String city, String address, String pro_num) {
        this.openid = openid;
        this.token = token;
        this.realname = realname;
        this.email = email;
        this.com_name = com_name;
        this.job_name = job_name;
        this.industry_name = industry_name;
        this.city = city;
        this.address = address;
        this.pro_num = pro_num;
    }

    /**
     * Values are returned as stored at construction or by the last setter call, whichever came
     * later.
     */
    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    public String getRealname() {
        return realname;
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

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPro_num() {
        return pro_num;
    }
}
