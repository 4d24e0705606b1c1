/*
 * Holds a response of an int code, a msg string and a nested DataBean whose only value is
 * mobile_phone. Each accessor reads or writes one field directly, with no checks.
 */
package com.quavotix.bean;

public class OrderDetailsActivityBean2 {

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
     * Nested holder. getData returns null until a DataBean is stored, so a caller reading
     * mobile_phone must handle that null first.
     */
    public static class DataBean {
        private String mobile_phone;

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }
    }
}
