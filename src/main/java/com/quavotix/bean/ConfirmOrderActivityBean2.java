/*
 * Holds a result made of a numeric code, a message text and one nested DataBean that carries three
 * order-related strings. Every part is set and read through plain accessors with no checks, so the
 * object keeps whatever values it is given, including null.
 */
package com.quavotix.bean;

public class ConfirmOrderActivityBean2 {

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
     * Nested record of three text values; all start null because no constructor sets them.
     */
    public static class DataBean {
        private String order_id;
        private String out_trade_no;
        private String cancel_expired_order;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getCancel_expired_order() {
            return cancel_expired_order;
        }

        public void setCancel_expired_order(String cancel_expired_order) {
            this.cancel_expired_order = cancel_expired_order;
        }
    }
}
