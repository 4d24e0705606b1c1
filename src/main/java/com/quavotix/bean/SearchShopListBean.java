/*
 * Models a list response. Under code and msg, DataBeanX wraps a list of DataBean records, each
 * with id, avatar, username, start_business_time, end_business_time, total_sale_out,
 * evaluation_count and an int join_sta. Callers reach the records through getData().getData(), and
 * either level can be null if never set. Accessors store and return fields as given, with no
 * conversion between the string and int values.
 */
package com.quavotix.bean;

import java.util.List;

public class SearchShopListBean {

    private int code;
    private String msg;
    /**
     * The outer data is DataBeanX, and the records sit one level deeper in its own data list.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String avatar;
            private String username;
            /**
             * Both business times are Strings, so checking a range needs parsing. Plain text
             * comparison can misorder them: "9:00".compareTo("10:00") is positive because '9'
             * sorts after '1'.
             */
            private String start_business_time;
            private String end_business_time;
            /**
             * total_sale_out and evaluation_count are kept as Strings while join_sta is an int, so
             * the same record mixes text and numeric fields.
             */
            private String total_sale_out;
            private String evaluation_count;
            /**
             * join_sta is a primitive int, so a record without a value reads 0, which a caller
             * cannot tell apart from an explicit 0.
             */
            private int join_sta;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStart_business_time() {
                return start_business_time;
            }

            public void setStart_business_time(String start_business_time) {
                this.start_business_time = start_business_time;
            }

            public String getEnd_business_time() {
                return end_business_time;
            }

            public void setEnd_business_time(String end_business_time) {
                this.end_business_time = end_business_time;
            }

            public String getTotal_sale_out() {
                return total_sale_out;
            }

            public void setTotal_sale_out(String total_sale_out) {
                this.total_sale_out = total_sale_out;
            }

            public String getEvaluation_count() {
                return evaluation_count;
            }

            public void setEvaluation_count(String evaluation_count) {
                this.evaluation_count = evaluation_count;
            }

            public int getJoin_sta() {
                return join_sta;
            }

            public void setJoin_sta(int join_sta) {
                this.join_sta = join_sta;
            }
        }
    }
}
