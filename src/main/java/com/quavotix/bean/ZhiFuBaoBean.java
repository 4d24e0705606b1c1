/*
 * Holds a response of code, msg and one DataBean of eleven strings: a result value, identifier,
 * nonce, timestamp and signature fields, a pay_data string and an order number. The class only
 * stores and returns them and builds, checks or signs nothing, so every value reaches callers
 * exactly as it was set.
 */
package com.quavotix.bean;

public class ZhiFuBaoBean {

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
     * No field depends on another here. appid through sign are loose values, while pay_data is one
     * packed string. Which of these is filled is not decided in this class, so a caller must
     * null-check the values it actually uses.
     */
    public static class DataBean {
        private String restult;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp stays a string, so it can be passed on without conversion, but any time
         * arithmetic needs parsing first.
         */
        private String timestamp;
        private String sign;
        private String wx_appid;
        private String xcx_ysid;
        private String pay_data;
        private String order_num;

        public String getRestult() {
            return restult;
        }

        public void setRestult(String restult) {
            this.restult = restult;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getWx_appid() {
            return wx_appid;
        }

        public void setWx_appid(String wx_appid) {
            this.wx_appid = wx_appid;
        }

        public String getXcx_ysid() {
            return xcx_ysid;
        }

        public void setXcx_ysid(String xcx_ysid) {
            this.xcx_ysid = xcx_ysid;
        }

        public String getPay_data() {
            return pay_data;
        }

        public void setPay_data(String pay_data) {
            this.pay_data = pay_data;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }
    }
}
