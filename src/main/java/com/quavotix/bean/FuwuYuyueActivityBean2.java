/*
 * Describes one service in detail: an image, a name, a price, a time name, a sale_out value, six
 * separate lists of name strings, a list of detail strings and an order_need_know text. The outer
 * class supplies a numeric code and a message around that single DataBean. Every field passes
 * straight through its setter and getter, so the class performs no formatting, joining or checking
 * of these values.
 */
package com.quavotix.bean;

import java.util.List;

public class FuwuYuyueActivityBean2 {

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
        private String service_image;
        private String service_name;
        /**
         * Price and sale_out are strings, so a value like "99.00" is not parsed or rounded here,
         * and any numeric use needs conversion by the caller.
         */
        private String price;
        private String time_name;
        private String sale_out;
        /**
         * Each of the six lists below is independent: no field ties their sizes together, and any
         * of them may be null, empty or filled separately.
         */
        private List<String> service_efficacy_names;
        private List<String> service_massageplace_names;
        private List<String> service_used_names;
        private List<String> service_position_names;
        private List<String> service_appropriatecrowd_names;
        private List<String> service_unfavorablecrowd_names;
        /**
         * Detail strings in list order; the class does not sort or deduplicate them, so repeated
         * entries are kept as received.
         */
        private List<String> project_detail;
        /**
         * Single text block, unlike the lists above; null until set.
         */
        private String order_need_know;

        public String getService_image() {
            return service_image;
        }

        public void setService_image(String service_image) {
            this.service_image = service_image;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime_name() {
            return time_name;
        }

        public void setTime_name(String time_name) {
            this.time_name = time_name;
        }

        public String getSale_out() {
            return sale_out;
        }

        public void setSale_out(String sale_out) {
            this.sale_out = sale_out;
        }

        /**
         * Returns the stored list reference, not a copy, as do the other list getters below;
         * changes through it alter this object.
         */
        public List<String> getService_efficacy_names() {
            return service_efficacy_names;
        }

        public void setService_efficacy_names(List<String> service_efficacy_names) {
            this.service_efficacy_names = service_efficacy_names;
        }

        public List<String> getService_massageplace_names() {
            return service_massageplace_names;
        }

        public void setService_massageplace_names(List<String> service_massageplace_names) {
            this.service_massageplace_names = service_massageplace_names;
        }

        public List<String> getService_used_names() {
            return service_used_names;
        }

        public void setService_used_names(List<String> service_used_names) {
            this.service_used_names = service_used_names;
        }

        public List<String> getService_position_names() {
            return service_position_names;
        }

        public void setService_position_names(List<String> service_position_names) {
            this.service_position_names = service_position_names;
        }

        public List<String> getService_appropriatecrowd_names() {
            return service_appropriatecrowd_names;
        }

        public void setService_appropriatecrowd_names(List<String> service_appropriatecrowd_names) {
            this.service_appropriatecrowd_names = service_appropriatecrowd_names;
        }

        public List<String> getService_unfavorablecrowd_names() {
            return service_unfavorablecrowd_names;
        }

        public void setService_unfavorablecrowd_names(List<String> service_unfavorablecrowd_names) {
            this.service_unfavorablecrowd_names = service_unfavorablecrowd_names;
        }

        public List<String> getProject_detail() {
            return project_detail;
        }

        public void setProject_detail(List<String> project_detail) {
            this.project_detail = project_detail;
        }

        public String getOrder_need_know() {
            return order_need_know;
        }

        /**
         * Last setter of the class; like the others, it overwrites the previous value with no
         * checks, so passing null clears it.
         */
        public void setOrder_need_know(String order_need_know) {
            this.order_need_know = order_need_know;
        }
    }
}
