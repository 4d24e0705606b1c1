/*
 * Models the detail view of one points order: its status, the delivery address with recipient and
 * phone, the item's image, name, points cost and quantity, the order number, the creation time,
 * shipping_name, invoice_no, the completion time and the user's note. Every value is a flat String
 * inside DataBean, with no nested types, so any missing key just leaves its field null. Each field
 * has a getter and a setter.
 */
package com.quavotix.bean;

public class JifenOrderDetailsActivityBean {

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
         * Status is text, so code that branches on it compares strings, and a value the caller
         * does not expect matches none of its checks.
         */
        private String status;
        private String address;
        private String consignee;
        private String mobile;
        private String goods_img;
        private String goods_name;
        /**
         * Points and quantity are strings; parse both before multiplying, e.g. "50" and "2" give
         * 100.
         */
        private String goods_score;
        private String goods_num;
        private String order_sn;
        /**
         * Times are kept exactly as received, with no parsing or time zone handling here.
         */
        private String createtime;
        /**
         * The shipping fields and complete_time may be null or empty, so show them only when
         * present.
         */
        private String shipping_name;
        private String invoice_no;
        private String complete_time;
        /**
         * Free text that may be null, so guard it before calling length or trim.
         */
        private String user_note;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(String goods_score) {
            this.goods_score = goods_score;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getUser_note() {
            return user_note;
        }

        public void setUser_note(String user_note) {
            this.user_note = user_note;
        }
    }
}
