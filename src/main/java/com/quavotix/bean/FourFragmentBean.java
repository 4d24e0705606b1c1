/*
 * Wraps a code and message around one DataBean of five text values named wait_pay, daijiedan,
 * servicing, fuwuing and wait_evaluation, each set and read independently.
 */
package com.quavotix.bean;

public class FourFragmentBean {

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
     * All five values are strings, so a count such as "3" must be parsed before arithmetic, and
     * each stays null until its setter is called.
     */
    public static class DataBean {
        private String wait_pay;
        private String daijiedan;
        /**
         * servicing and fuwuing are separate fields with separate accessors; nothing here keeps
         * them equal or combines them.
         */
        private String servicing;
        private String fuwuing;
        private String wait_evaluation;

        public String getWait_pay() {
            return wait_pay;
        }

        public void setWait_pay(String wait_pay) {
            this.wait_pay = wait_pay;
        }

        public String getDaijiedan() {
            return daijiedan;
        }

        public void setDaijiedan(String daijiedan) {
            this.daijiedan = daijiedan;
        }

        public String getServicing() {
            return servicing;
        }

        public void setServicing(String servicing) {
            this.servicing = servicing;
        }

        public String getFuwuing() {
            return fuwuing;
        }

        public void setFuwuing(String fuwuing) {
            this.fuwuing = fuwuing;
        }

        public String getWait_evaluation() {
            return wait_evaluation;
        }

        public void setWait_evaluation(String wait_evaluation) {
            this.wait_evaluation = wait_evaluation;
        }
    }
}
