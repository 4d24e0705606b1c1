/*
 * Holds a response with code, msg and one DataBean of seven String fields, with a getter and
 * setter for each and no other logic. Every check on these values, such as empty fields or amount
 * format, is left to the callers.
 */
package com.quavotix.bean;

public class TixianActivityBean {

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
     * The seven fields are independent and no link between them is enforced; for example,
     * withdrawal_bankname can be set while withdrawal_banknum stays null. Any field never set is
     * null, so callers need a null check as well as an emptiness check.
     */
    public static class DataBean {
        /**
         * The amount is kept as a string such as "100.00". Parse it before comparing, because
         * string order puts "9" after "100".
         */
        private String distribution_money;
        private String withdrawal_wechat;
        private String realname;
        private String withdrawal_alipay;
        private String alipay_realname;
        private String withdrawal_bankname;
        private String withdrawal_banknum;

        public String getDistribution_money() {
            return distribution_money;
        }

        public void setDistribution_money(String distribution_money) {
            this.distribution_money = distribution_money;
        }

        public String getWithdrawal_wechat() {
            return withdrawal_wechat;
        }

        public void setWithdrawal_wechat(String withdrawal_wechat) {
            this.withdrawal_wechat = withdrawal_wechat;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getWithdrawal_alipay() {
            return withdrawal_alipay;
        }

        public void setWithdrawal_alipay(String withdrawal_alipay) {
            this.withdrawal_alipay = withdrawal_alipay;
        }

        public String getAlipay_realname() {
            return alipay_realname;
        }

        public void setAlipay_realname(String alipay_realname) {
            this.alipay_realname = alipay_realname;
        }

        public String getWithdrawal_bankname() {
            return withdrawal_bankname;
        }

        public void setWithdrawal_bankname(String withdrawal_bankname) {
            this.withdrawal_bankname = withdrawal_bankname;
        }

        public String getWithdrawal_banknum() {
            return withdrawal_banknum;
        }

        public void setWithdrawal_banknum(String withdrawal_banknum) {
            this.withdrawal_banknum = withdrawal_banknum;
        }
    }
}
