/*
 * Holds a result with code and msg, a DataBeanX wrapper, and a list of DataBean entries. Each
 * entry groups id and shop_id, avatar, username and shop name, project name, order count,
 * evaluation score, distance, appointment availability, order time, level and an int join_sta. An
 * entry is reached through getData().getData().get(i), with each level null until set. Every field
 * but join_sta is a String, so numeric ones must be parsed before math or sorting.
 */
package com.quavotix.bean;

import java.util.List;

public class OneFragmentBean5 {

    private int code;
    private String msg;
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

    /**
     * Adds one wrapper level, so an entry is read through getData().getData().get(i).
     */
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
            /**
             * id and shop_id are separate identifiers held as text, and neither is checked against
             * the other.
             */
            private String shop_id;
            private String avatar;
            /**
             * is_new holds a flag as a String rather than a boolean, so checks against it are text
             * comparisons.
             */
            private String is_new;
            private String username;
            private String project_name;
            private String order_count;
            /**
             * evaluation_score and distance are text, so parse them before sorting. As strings,
             * "10" sorts before "9".
             */
            private String evaluation_score;
            private String distance;
            private String shop_name;
            /**
             * is_can_appointment and can_order_time are stored separately, and nothing here keeps
             * them consistent.
             */
            private String is_can_appointment;
            private String can_order_time;
            private String level_id;
            /**
             * join_sta is the only int in the entry. It reads 0 when never set, while the String
             * fields read null, so a 0 cannot be told apart from a missing value.
             */
            private int join_sta;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getIs_new() {
                return is_new;
            }

            public void setIs_new(String is_new) {
                this.is_new = is_new;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getOrder_count() {
                return order_count;
            }

            public void setOrder_count(String order_count) {
                this.order_count = order_count;
            }

            public String getEvaluation_score() {
                return evaluation_score;
            }

            public void setEvaluation_score(String evaluation_score) {
                this.evaluation_score = evaluation_score;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getIs_can_appointment() {
                return is_can_appointment;
            }

            public void setIs_can_appointment(String is_can_appointment) {
                this.is_can_appointment = is_can_appointment;
            }

            public String getCan_order_time() {
                return can_order_time;
            }

            public void setCan_order_time(String can_order_time) {
                this.can_order_time = can_order_time;
            }

            public String getLevel_id() {
                return level_id;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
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
