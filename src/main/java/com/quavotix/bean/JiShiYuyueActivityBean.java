/*
 * Holds an int code, message and time around a DataBean with one text field, one
 * TechnicianinfoBean and a list of ProjectListBean entries, each nesting its own list of
 * ServiceLittleBean. Two boolean flags live at different depths: checkedX on a project and checked
 * on a sub-item. Nothing links the two, so a rule such as clearing sub-items when a project is
 * deselected belongs to callers. project_detail is a Gson JsonElement, so its JSON shape is found
 * out when it is read, not fixed by this class.
 */
package com.quavotix.bean;

import com.google.gson.JsonElement;

import java.util.List;

public class JiShiYuyueActivityBean {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs.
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
     * Static nested class whose three fields start null.
     */
    public static class DataBean {

        private String order_need_know;
        /**
         * A single object rather than a list, and null until set.
         */
        private TechnicianinfoBean technicianinfo;
        /**
         * Stored by reference, so flags flipped on its elements through the getter stay on the
         * entries this bean holds.
         */
        private List<ProjectListBean> project_list;

        public TechnicianinfoBean getTechnicianinfo() {
            return technicianinfo;
        }

        public void setTechnicianinfo(TechnicianinfoBean technicianinfo) {
            this.technicianinfo = technicianinfo;
        }

        public String getOrder_need_know() {
            return order_need_know;
        }

        public void setOrder_need_know(String order_need_know) {
            this.order_need_know = order_need_know;
        }

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public void setProject_list(List<ProjectListBean> project_list) {
            this.project_list = project_list;
        }

        /**
         * Static nested class for one entry. Most fields are text, alongside a JsonElement, six
         * string lists, a list of sub-items and one flag.
         */
        public static class ProjectListBean {

            /**
             * Named checkedX, unlike the checked flags elsewhere in this file. It starts false,
             * and only setCheckedX changes it.
             */
            private boolean checkedX;
            /**
             * Two identifiers, ptid and id, are kept, and nothing here ties one to the other.
             */
            private String ptid;
            private String id;
            private String service_name;
            private String service_image;
            private String price;
            private String time_name;
            /**
             * A String, so a caller testing whether the limit applies has to compare text.
             */
            private String is_timelimit;
            /**
             * Start and end are separate strings, with no check that the start comes before the
             * end.
             */
            private String timelimit_statrt;
            private String timelimit_end;
            /**
             * A JsonElement may be an object, array, primitive or JsonNull, and a Java null is
             * also possible when never set. Readers should test it, for example with
             * isJsonArray(), before calling getAsJsonArray(), which throws IllegalStateException
             * on any other kind.
             */
            private JsonElement project_detail;
            private List<String> service_efficacy_names;
            private List<String> service_massageplace_names;
            private List<String> service_used_names;
            private List<String> service_position_names;
            private List<String> service_appropriatecrowd_names;
            private List<String> service_unfavorablecrowd_names;
            /**
             * Each project owns its own sub-item list, which is null when never set.
             */
            private List<ServiceLittleBean> service_little;

            public JsonElement getProject_detail() {
                return project_detail;
            }

            public void setProject_detail(JsonElement project_detail) {
                this.project_detail = project_detail;
            }

            public boolean isCheckedX() {
                return checkedX;
            }

            public void setCheckedX(boolean checkedX) {
                this.checkedX = checkedX;
            }

            public String getPtid() {
                return ptid;
            }

            public void setPtid(String ptid) {
                this.ptid = ptid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public String getService_image() {
                return service_image;
            }

            public void setService_image(String service_image) {
                this.service_image = service_image;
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

            public String getIs_timelimit() {
                return is_timelimit;
            }

            public void setIs_timelimit(String is_timelimit) {
                this.is_timelimit = is_timelimit;
            }

            public String getTimelimit_statrt() {
                return timelimit_statrt;
            }

            public void setTimelimit_statrt(String timelimit_statrt) {
                this.timelimit_statrt = timelimit_statrt;
            }

            public String getTimelimit_end() {
                return timelimit_end;
            }

            public void setTimelimit_end(String timelimit_end) {
                this.timelimit_end = timelimit_end;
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

            public List<ServiceLittleBean> getService_little() {
                return service_little;
            }

            public void setService_little(List<ServiceLittleBean> service_little) {
                this.service_little = service_little;
            }

            /**
             * Static nested class for one sub-item. Its price and timename strings are not added
             * to the parent's price here, so any total must be computed by callers.
             */
            public static class ServiceLittleBean {

                private String id;
                private String content;
                private String name;
                private String price;
                private String timename;
                /**
                 * Independent of the parent's checkedX; it starts false, and only setChecked
                 * changes it.
                 */
                private boolean checked;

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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getTimename() {
                    return timename;
                }

                public void setTimename(String timename) {
                    this.timename = timename;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        /**
         * Static nested class of text fields only, with no lists or flags.
         */
        public static class TechnicianinfoBean {

            private String avatar;
            private String username;
            private String distance;
            private String order_count;
            /**
             * Text rather than a boolean, as in
             * FuwuTaocanActivityBean.DataBean.TechnicianListBean.
             */
            private String is_can_appointment;
            private String shop_baseuser_id;
            private String shop_name;
            private String evaluation_score;
            private String project_name;
            /**
             * Plain text, with no time parsing in this class.
             */
            private String can_order_time;
            /**
             * A String flag, so compare it as text.
             */
            private String is_new;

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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getOrder_count() {
                return order_count;
            }

            public void setOrder_count(String order_count) {
                this.order_count = order_count;
            }

            public String getIs_can_appointment() {
                return is_can_appointment;
            }

            public void setIs_can_appointment(String is_can_appointment) {
                this.is_can_appointment = is_can_appointment;
            }

            public String getShop_baseuser_id() {
                return shop_baseuser_id;
            }

            public void setShop_baseuser_id(String shop_baseuser_id) {
                this.shop_baseuser_id = shop_baseuser_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getEvaluation_score() {
                return evaluation_score;
            }

            public void setEvaluation_score(String evaluation_score) {
                this.evaluation_score = evaluation_score;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getIs_new() {
                return is_new;
            }

            public void setIs_new(String is_new) {
                this.is_new = is_new;
            }

            public String getCan_order_time() {
                return can_order_time;
            }

            public void setCan_order_time(String can_order_time) {
                this.can_order_time = can_order_time;
            }
        }
    }
}
