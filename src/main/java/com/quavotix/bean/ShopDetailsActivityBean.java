/*
 * Models a nested response. DataBean, under code and msg, holds an int is_collect, a ShopinfoBean,
 * and two lists, one of RecommendTechniciansBean and one of RecommendProjectBean. A reader goes
 * through getData() and then into each part separately, and any level may be null if never set.
 * Each nested class is a plain holder whose accessors only store and return fields. The nested
 * types share no supertype, even where their fields match.
 */
package com.quavotix.bean;

import java.util.List;

public class ShopDetailsActivityBean {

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
        /**
         * is_collect is a primitive int, so an unset value reads 0, the same as an explicit 0.
         * setIs_collect only changes this object's field.
         */
        private int is_collect;
        private ShopinfoBean shopinfo;
        private List<RecommendTechniciansBean> recommend_technicians;
        private List<RecommendProjectBean> recommend_project;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public ShopinfoBean getShopinfo() {
            return shopinfo;
        }

        public void setShopinfo(ShopinfoBean shopinfo) {
            this.shopinfo = shopinfo;
        }

        public List<RecommendTechniciansBean> getRecommend_technicians() {
            return recommend_technicians;
        }

        public void setRecommend_technicians(List<RecommendTechniciansBean> recommend_technicians) {
            this.recommend_technicians = recommend_technicians;
        }

        public List<RecommendProjectBean> getRecommend_project() {
            return recommend_project;
        }

        public void setRecommend_project(List<RecommendProjectBean> recommend_project) {
            this.recommend_project = recommend_project;
        }

        /**
         * Repeats the username, avatar and both business-time fields of SearchShopListBean's
         * DataBean, but as a separate class. Values move between the two only by copying each
         * field.
         */
        public static class ShopinfoBean {
            private String username;
            private String avatar;
            private String start_business_time;
            private String end_business_time;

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
        }

        /**
         * Each recommended entry holds id, avatar and username. id is a String, so equality checks
         * need equals, not ==.
         */
        public static class RecommendTechniciansBean {
            private String id;
            private String avatar;
            private String username;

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
        }

        /**
         * Each entry carries both id and template_id as separate strings, and nothing here ties
         * one to the other. ShopDetalTwoFragmentBean's DataBean also has service_image,
         * service_name, time_name and price; it adds is_can_appointment and num but lacks
         * template_id.
         */
        public static class RecommendProjectBean {
            private String id;
            private String template_id;
            private String service_image;
            private String service_name;
            private String time_name;
            /**
             * price is a String, so totals need parsing. For example, "30" + "20" gives "3020",
             * while the parsed sum is 50.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(String template_id) {
                this.template_id = template_id;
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

            public String getTime_name() {
                return time_name;
            }

            public void setTime_name(String time_name) {
                this.time_name = time_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
