/*
 * Holds a response with code, msg and one DataBean of six String fields: an image value plus five
 * money or period values. Every value stays text. Nothing here relates total_money, money and
 * service_money to one another, so any sum or difference is computed by callers after parsing.
 */
package com.quavotix.bean;

public class TuiGuangHouTai1ActivityBean {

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
     * Fields never set stay null. Comparing money with min_withdral_money needs both parsed first,
     * since as strings "50" sorts after "100".
     */
    public static class DataBean {
        private String image;
        private String money;
        private String total_money;
        private String service_money;
        private String min_withdral_money;
        private String cash_cycle;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }

        public String getMin_withdral_money() {
            return min_withdral_money;
        }

        public void setMin_withdral_money(String min_withdral_money) {
            this.min_withdral_money = min_withdral_money;
        }

        public String getCash_cycle() {
            return cash_cycle;
        }

        public void setCash_cycle(String cash_cycle) {
            this.cash_cycle = cash_cycle;
        }
    }
}
