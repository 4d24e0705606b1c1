/*
 * Holds an int code, message and time around a DataBean that has all eight string amount fields of
 * ApplyRefundActivity2Bean.DataBean plus a reason type, a description, a time and a list of image
 * strings. Values are stored and returned unchanged, with no parsing, checks or copying. The list
 * handed to setWaitservice_refund_images is the same object that getWaitservice_refund_images
 * later returns.
 */
package com.quavotix.bean;

import java.util.List;

public class ApplyRefundDetailsActivityBean {

    /**
     * Reads 0 until set, being a primitive int.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs.
     */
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be instantiated without an outer instance, and every field starts null.
     */
    public static class DataBean {

        private String carfee;
        private String style;
        private String total_money;
        private String lost_wages;
        private String service_money_percent;
        private String service_money;
        private String refund_money;
        /**
         * Held as text with no check against any fixed set of values; whatever string was set
         * comes back.
         */
        private String waitservice_refund_reason_type;
        private String waitservice_refund_descript;
        /**
         * Plain text, with no date parsing or time-zone handling in this class.
         */
        private String refund_time;
        private String refund_instructions;
        /**
         * Null when never set, and empty only when an empty list is passed in. Elements are not
         * checked, so null entries pass through as well.
         */
        private List<String> waitservice_refund_images;

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getService_money_percent() {
            return service_money_percent;
        }

        public void setService_money_percent(String service_money_percent) {
            this.service_money_percent = service_money_percent;
        }

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }

        public String getCarfee() {
            return carfee;
        }

        public void setCarfee(String carfee) {
            this.carfee = carfee;
        }

        public String getLost_wages() {
            return lost_wages;
        }

        public void setLost_wages(String lost_wages) {
            this.lost_wages = lost_wages;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public String getWaitservice_refund_reason_type() {
            return waitservice_refund_reason_type;
        }

        public void setWaitservice_refund_reason_type(String waitservice_refund_reason_type) {
            this.waitservice_refund_reason_type = waitservice_refund_reason_type;
        }

        public String getWaitservice_refund_descript() {
            return waitservice_refund_descript;
        }

        public void setWaitservice_refund_descript(String waitservice_refund_descript) {
            this.waitservice_refund_descript = waitservice_refund_descript;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefund_instructions() {
            return refund_instructions;
        }

        public void setRefund_instructions(String refund_instructions) {
            this.refund_instructions = refund_instructions;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<String> getWaitservice_refund_images() {
            return waitservice_refund_images;
        }

        public void setWaitservice_refund_images(List<String> waitservice_refund_images) {
            this.waitservice_refund_images = waitservice_refund_images;
        }

    }
}
