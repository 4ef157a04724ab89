package com.lt.jbbx.entity;

/**
 * Reply of Sign_up / accountLogin. data holds the member profile (as memberInfo returns it) and
 * the openid/token pair that is saved at login.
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

    public static class DataBean extends MemberInfoResultBean.DataBean {
        private int is_first;
        private String token;

        public int getIs_first() {
            return is_first;
        }

        public String getToken() {
            return token;
        }
    }
}
