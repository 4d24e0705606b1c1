/*
 * Models a reply whose data is itself a list of posts, each with an id, a list of images, text
 * content, an avatar and an author name.
 */
package com.quavotix.bean;

import java.util.List;

public class LifeCircleListActivityBean {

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

    /**
     * Only found_id has a setter; the other fields stay null unless filled by reflection.
     */
    public static class DataBean {
        private String found_id;
        /**
         * May be null or hold any number of entries, so a grid sized from it must handle zero
         * items.
         */
        private List<String> found_images;
        private String found_content;
        private String avatar;
        private String username;

        public String getFound_id() {
            return found_id;
        }

        public void setFound_id(String found_id) {
            this.found_id = found_id;
        }

        public List<String> getFound_images() {
            return found_images;
        }

        public String getFound_content() {
            return found_content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }
}
