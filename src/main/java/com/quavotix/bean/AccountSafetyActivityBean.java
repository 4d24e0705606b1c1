/*
 * Response model for the account safety request: code and msg give the outcome, and data holds the
 * mobile number and real-name details. Neither class has setters or a constructor, so the fields
 * get their values only by reflection.
 */
package com.quavotix.bean;

/**
 * 账号安全：personalData 中手机号和实名认证信息
 */
public class AccountSafetyActivityBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobile;
        /**
         * realname, cert_no and the flag below are plain strings, and nothing here checks them.
         */
        private String realname;
        private String cert_no;
        private String is_realname;//1已实名认证

        public String getMobile() {
            return mobile;
        }

        public String getRealname() {
            return realname;
        }

        public String getCert_no() {
            return cert_no;
        }

        public String getIs_realname() {
            return is_realname;
        }
    }
}
