/*
 * Holds an int code, a message and a time string around a DataBean whose eight fields are all
 * strings covering fees, amounts, a percentage and instructions. No arithmetic happens here.
 * Totals and percentages reach callers exactly as text, and any parsing or rounding is theirs to
 * do.
 */
package com.quavotix.bean;

public class ApplyRefundActivity2Bean {

    /**
     * Reads 0 when never set, since it is a primitive int.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, so check it before reaching into getData().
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
     * This is a static nested holder. ApplyRefundDetailsActivityBean.DataBean repeats all eight of
     * these fields under the same names and adds four more.
     */
    public static class DataBean {

        private String carfee;
        private String lost_wages;
        /**
         * This value is not computed from carfee, lost_wages or service_money here; whatever
         * string was set is what comes back.
         */
        private String refund_money;
        private String style;
        private String total_money;
        private String refund_instructions;
        /**
         * Stored apart from service_money, and nothing here checks that one agrees with the other
         * or with total_money.
         */
        private String service_money_percent;
        private String service_money;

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

        public String getRefund_instructions() {
            return refund_instructions;
        }

        public void setRefund_instructions(String refund_instructions) {
            this.refund_instructions = refund_instructions;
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
    }
}
