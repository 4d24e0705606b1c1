/*
 * Holds a code, a msg and a DataBean carrying token, user_id and mobile as strings. The accessors
 * only pass references in and out.
 */
package com.quavotix.bean;

public class RegisterActivityBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * token, user_id and mobile are stored as given, with no trimming or validation. An empty
         * string stays empty and null stays null.
         */
        private String token;
        /**
         * user_id is a String, while SettledJiShiActivityBean's item id is an int, so comparing
         * values across the two needs conversion.
         */
        private String user_id;
        private String mobile;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
