/*
 * Response model for picking a technician. Here data is a flat list rather than a wrapper object.
 * Each entry has an id, username, avatar and an is_can_appointment flag, plus a checked field with
 * a setter.
 */
package com.quavotix.bean;

import java.util.List;

public class ChoiceJishiListActivityBean {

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
        /**
         * The booking flag is text; compare it with equals.
         */
        private String is_can_appointment;
        /**
         * Selection state kept on the entry so a list can toggle rows through setChecked. It is
         * false until set.
         */
        private boolean checked;
        private String avatar;
        private String username;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_can_appointment() {
            return is_can_appointment;
        }

        public void setIs_can_appointment(String is_can_appointment) {
            this.is_can_appointment = is_can_appointment;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }
}
