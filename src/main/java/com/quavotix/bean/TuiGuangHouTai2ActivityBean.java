/*
 * Read-only response holder: code, msg and a DataBean of four string totals. It has getters and no
 * setters, so nothing outside the class can change the values through its API.
 */
package com.quavotix.bean;

/**
 * 推广后台：promotion
 */
public class TuiGuangHouTai2ActivityBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * team_count is text like the money fields, so parse it before treating it as a number.
     */
    public static class DataBean {
        private String distribution_money;//可提现
        private String total_money;//累计收益
        private String withdrawal_money;//已提现
        private String team_count;//团队人数

        public String getDistribution_money() {
            return distribution_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getWithdrawal_money() {
            return withdrawal_money;
        }

        public String getTeam_count() {
            return team_count;
        }
    }
}
