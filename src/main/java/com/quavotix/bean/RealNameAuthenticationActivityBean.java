/*
 * Holds a code, a msg and a DataBean with two strings, verify_id and url. Each is reached through
 * a getter and setter that store or return the field unchanged.
 */
package com.quavotix.bean;

public class RealNameAuthenticationActivityBean {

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

    /**
     * verify_id and url are independent fields. Nothing here checks that both are present
     * together, so either may be null on its own.
     */
    public static class DataBean {
        private String verify_id;
        private String url;

        public String getVerify_id() {
            return verify_id;
        }

        public void setVerify_id(String verify_id) {
            this.verify_id = verify_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
