/*
 * Holds a code, a message and a list of DataBean entries, each with ids, a join status number, an
 * appointment flag, a nested list of ServiceLittleBean items and a checked state. The two boolean
 * fields, checkedx on the entry and checked on each item, have setters, so they can be flipped
 * after the data is filled while the rest is read as given.
 */
package com.quavotix.bean;

import java.util.List;

public class FuwuYuyueActivityBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String shop_id;
        /**
         * Kept as an int, unlike the string fields around it, so it defaults to 0 when never set.
         */
        private int join_sta;
        private String is_can_appointment;
        private String project_id;
        private List<ServiceLittleBean> service_little;
        /**
         * Selection state of the whole entry, false by default; it is separate from the checked
         * flag on each nested item, and this class does not keep the two in step.
         */
        private boolean checkedx;
        private String avatar;
        private String username;
        private String shop_name;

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

        public int getJoin_sta() {
            return join_sta;
        }

        public void setJoin_sta(int join_sta) {
            this.join_sta = join_sta;
        }

        public String getIs_can_appointment() {
            return is_can_appointment;
        }

        public void setIs_can_appointment(String is_can_appointment) {
            this.is_can_appointment = is_can_appointment;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        /**
         * Returns the nested list itself, so toggling an item's checked flag through it changes
         * this entry.
         */
        public List<ServiceLittleBean> getService_little() {
            return service_little;
        }

        public void setService_little(List<ServiceLittleBean> service_little) {
            this.service_little = service_little;
        }

        public boolean isCheckedx() {
            return checkedx;
        }

        public void setCheckedx(boolean checkedx) {
            this.checkedx = checkedx;
        }

        public static class ServiceLittleBean {
            private String id;
            private String content;
            private boolean checked;
            private String name;
            /**
             * Price is text; name and price have only getters, so nothing in this class assigns
             * them.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * This getter and the next two have no setters; nothing in this class assigns avatar,
         * username or shop_name.
         */
        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
