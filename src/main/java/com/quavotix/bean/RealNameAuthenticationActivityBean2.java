/*
 * Holds a code, a msg and a DataBean with passed and fail_reason. Both are plain strings, set and
 * read without conversion.
 */
package com.quavotix.bean;

public class RealNameAuthenticationActivityBean2 {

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
         * passed is a String, not a boolean, so a test such as passed == true will not compile.
         * Callers compare its text instead, and must handle a null before calling equals on it.
         */
        private String passed;
        private String fail_reason;

        public String getPassed() {
            return passed;
        }

        public void setPassed(String passed) {
            this.passed = passed;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public void setFail_reason(String fail_reason) {
            this.fail_reason = fail_reason;
        }
    }
}
