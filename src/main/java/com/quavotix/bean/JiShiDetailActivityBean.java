/*
 * Models a detail reply about one person and the services they offer: a link, an int join flag, a
 * block of profile data and a list of service items. DataBean ties the two nested types together.
 * TechnicianInfoBean carries the shop, the name, a distance, a similarity value, an avatar, three
 * counts, a favourite flag, a profile text and photo album entries. ProjectListBean carries each
 * service's id, name, image, price and duration label. All values are mutable, unchecked and
 * mostly held as text.
 */
package com.quavotix.bean;

import java.util.List;

public class JiShiDetailActivityBean {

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
        private String link_url;
        /**
         * A primitive int, so an absent value reads 0; what any other value means is left to
         * callers.
         */
        private int join_sta;
        private TechnicianInfoBean technician_info;
        /**
         * Null until set; check it before iterating, since an empty list and a missing one are
         * different states.
         */
        private List<ProjectListBean> project_list;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public int getJoin_sta() {
            return join_sta;
        }

        public void setJoin_sta(int join_sta) {
            this.join_sta = join_sta;
        }

        public TechnicianInfoBean getTechnician_info() {
            return technician_info;
        }

        public void setTechnician_info(TechnicianInfoBean technician_info) {
            this.technician_info = technician_info;
        }

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public void setProject_list(List<ProjectListBean> project_list) {
            this.project_list = project_list;
        }

        public static class TechnicianInfoBean {
            private String shop_id;
            private String shop_name;
            private String username;
            /**
             * Distance arrives as text, and its unit and format are not fixed here, so show it
             * as-is or parse it with a known format.
             */
            private String distance;
            /**
             * Stored as a String like the other figures, so parse it before comparing it with any
             * threshold.
             */
            private String face_similarity_comparison;
            private String avatar;
            /**
             * The three counts are strings, so bumping one in place means parsing "12" to 12,
             * adding 1 and writing "13" back through the setter.
             */
            private String collect_count;
            private String order_count;
            private String life_count;
            /**
             * A text flag rather than a boolean, so a check must compare against the exact strings
             * the source sends.
             */
            private String is_collect;
            private String personal_profile;
            /**
             * Album entries are plain strings; the list may be null instead of empty, so check it
             * before taking its size or any index.
             */
            private List<String> photo_album;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getFace_similarity_comparison() {
                return face_similarity_comparison;
            }

            public void setFace_similarity_comparison(String face_similarity_comparison) {
                this.face_similarity_comparison = face_similarity_comparison;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getOrder_count() {
                return order_count;
            }

            public void setOrder_count(String order_count) {
                this.order_count = order_count;
            }

            public String getLife_count() {
                return life_count;
            }

            public void setLife_count(String life_count) {
                this.life_count = life_count;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getPersonal_profile() {
                return personal_profile;
            }

            public void setPersonal_profile(String personal_profile) {
                this.personal_profile = personal_profile;
            }

            public List<String> getPhoto_album() {
                return photo_album;
            }

            public void setPhoto_album(List<String> photo_album) {
                this.photo_album = photo_album;
            }
        }

        /**
         * Only id has a setter; the other fields are read-only here and stay null unless filled by
         * reflection.
         */
        public static class ProjectListBean {
            private String id;
            private String service_name;
            private String service_image;
            /**
             * Price is text, so summing several services means parsing each first, e.g. "98.00"
             * plus "60.00" gives 158.0 as doubles.
             */
            private String price;
            private String time_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getService_image() {
                return service_image;
            }

            public String getPrice() {
                return price;
            }

            public String getTime_name() {
                return time_name;
            }
        }
    }
}
