/*
 * Describes a single item in detail: a list of image strings, an avatar and username, a time and
 * content text, plus a technician id, a type name, a score, an order count and a collection flag.
 * The outer class adds a numeric code and a message. Values are only stored and returned, so any
 * parsing or formatting happens wherever they are read.
 */
package com.quavotix.bean;

import java.util.List;

public class FaXianDesActivityBean {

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
        private List<String> found_images;
        private String avatar;
        private String username;
        private String found_time;
        private String found_content;
        private String technician_id;
        private String typename;
        /**
         * This score and the count below are held as strings rather than numbers, so a value like
         * "4.5" or "12" reaches callers as text and is never range-checked here.
         */
        private String evaluation_score;
        private String order_count;
        /**
         * A flag stored as text, not a boolean; this class attaches no meaning to particular
         * values and gives it no default beyond null.
         */
        private String is_collection;

        /**
         * Hands back the stored list itself; it is null until setFound_images is called, and any
         * change made through it changes this object's state.
         */
        public List<String> getFound_images() {
            return found_images;
        }

        public void setFound_images(List<String> found_images) {
            this.found_images = found_images;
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

        public String getFound_time() {
            return found_time;
        }

        public void setFound_time(String found_time) {
            this.found_time = found_time;
        }

        public String getFound_content() {
            return found_content;
        }

        public void setFound_content(String found_content) {
            this.found_content = found_content;
        }

        public String getTechnician_id() {
            return technician_id;
        }

        public void setTechnician_id(String technician_id) {
            this.technician_id = technician_id;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getEvaluation_score() {
            return evaluation_score;
        }

        public void setEvaluation_score(String evaluation_score) {
            this.evaluation_score = evaluation_score;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }
    }
}
