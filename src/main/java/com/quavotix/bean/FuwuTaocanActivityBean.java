/*
 * Holds an int code, message and time around a DataBean that pairs one ProjectInfoBean with a list
 * of TechnicianListBean entries. ProjectInfoBean is mostly text plus seven string lists.
 * TechnicianListBean adds a boolean checked flag that only its setter changes. The same keys
 * appear in JiShiYuyueActivityBean, where project_detail is a JsonElement rather than a
 * List<String>, so code that moves values between the two types must convert. Nothing here copies,
 * checks or parses, and each getter returns the stored reference.
 */
package com.quavotix.bean;

import java.util.List;

public class FuwuTaocanActivityBean {

    /**
     * Primitive, so it reads 0 when never set.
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
     * Static nested class that can be created without an outer instance; both of its fields start
     * null.
     */
    public static class DataBean {

        /**
         * A single object, not a list, so one DataBean carries exactly one project record.
         */
        private ProjectInfoBean project_info;
        /**
         * Null when never set, and it may be empty. The list is kept by reference, so callers that
         * toggle checked on its elements change the entries this bean holds.
         */
        private List<TechnicianListBean> technician_list;

        public ProjectInfoBean getProject_info() {
            return project_info;
        }

        public void setProject_info(ProjectInfoBean project_info) {
            this.project_info = project_info;
        }

        public List<TechnicianListBean> getTechnician_list() {
            return technician_list;
        }

        public void setTechnician_list(List<TechnicianListBean> technician_list) {
            this.technician_list = technician_list;
        }

        /**
         * Static nested class whose fields are text or lists of text. price and sale_out stay
         * strings, so any sums or comparisons need parsing by the caller.
         */
        public static class ProjectInfoBean {

            private String service_name;
            private String service_image;
            private String price;
            private String sale_out;
            private String time_name;
            private String order_need_know;
            private String platform_guarantees;
            private String official_certification;
            private String cost_transparent;
            private String break_promise;
            /**
             * This sits on the project record; the technician entries in this file have no shop
             * field of their own.
             */
            private String shop_id;
            /**
             * Typed List<String> here but JsonElement in
             * JiShiYuyueActivityBean.DataBean.ProjectListBean, so the same key is read two
             * different ways across the two classes.
             */
            private List<String> project_detail;
            /**
             * Six string lists start here. They are independent, and nothing ties their lengths or
             * order together.
             */
            private List<String> service_efficacy_names;
            private List<String> service_massageplace_names;
            private List<String> service_used_names;
            private List<String> service_position_names;
            private List<String> service_appropriatecrowd_names;
            private List<String> service_unfavorablecrowd_names;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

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

            public String getSale_out() {
                return sale_out;
            }

            public void setSale_out(String sale_out) {
                this.sale_out = sale_out;
            }

            public String getTime_name() {
                return time_name;
            }

            public void setTime_name(String time_name) {
                this.time_name = time_name;
            }

            public String getOrder_need_know() {
                return order_need_know;
            }

            public void setOrder_need_know(String order_need_know) {
                this.order_need_know = order_need_know;
            }

            public String getPlatform_guarantees() {
                return platform_guarantees;
            }

            public void setPlatform_guarantees(String platform_guarantees) {
                this.platform_guarantees = platform_guarantees;
            }

            public String getOfficial_certification() {
                return official_certification;
            }

            public void setOfficial_certification(String official_certification) {
                this.official_certification = official_certification;
            }

            public String getCost_transparent() {
                return cost_transparent;
            }

            public void setCost_transparent(String cost_transparent) {
                this.cost_transparent = cost_transparent;
            }

            public String getBreak_promise() {
                return break_promise;
            }

            public void setBreak_promise(String break_promise) {
                this.break_promise = break_promise;
            }

            /**
             * Returns the list itself, so changes made through it affect the bean.
             */
            public List<String> getProject_detail() {
                return project_detail;
            }

            public void setProject_detail(List<String> project_detail) {
                this.project_detail = project_detail;
            }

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
        }

        /**
         * Static nested class for one list entry; all of its fields are text except checked and
         * my_labels.
         */
        public static class TechnicianListBean {

            private String id;
            private String username;
            private String avatar;
            private String distance;
            private String sex;
            private String level_id;
            private String evaluation_score;
            /**
             * A String, not a boolean, so tests on it compare text rather than true or false.
             */
            private String is_can_appointment;
            /**
             * Text only; nothing here decrements, parses or formats it.
             */
            private String countdown_service;
            private String order_count;
            private String project_name;
            /**
             * Starts false on every new instance, and only setChecked changes it. Any
             * single-selection rule across technician_list must be kept by the caller clearing the
             * other entries.
             */
            private boolean checked;
            /**
             * Null until set, and a null list and an empty list are stored as given.
             */
            private List<String> my_labels;

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getLevel_id() {
                return level_id;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
            }

            public String getEvaluation_score() {
                return evaluation_score;
            }

            public void setEvaluation_score(String evaluation_score) {
                this.evaluation_score = evaluation_score;
            }

            public String getIs_can_appointment() {
                return is_can_appointment;
            }

            public void setIs_can_appointment(String is_can_appointment) {
                this.is_can_appointment = is_can_appointment;
            }

            public String getCountdown_service() {
                return countdown_service;
            }

            public void setCountdown_service(String countdown_service) {
                this.countdown_service = countdown_service;
            }

            public String getOrder_count() {
                return order_count;
            }

            public void setOrder_count(String order_count) {
                this.order_count = order_count;
            }

            /**
             * Returns the stored list without copying it.
             */
            public List<String> getMy_labels() {
                return my_labels;
            }

            public void setMy_labels(List<String> my_labels) {
                this.my_labels = my_labels;
            }
        }
    }
}
