/*
 * Wraps a code and message around one DataBean that holds a list of banner strings, an invite code
 * and a link string. No method transforms anything; each getter returns exactly what its setter
 * last stored.
 */
package com.quavotix.bean;

import java.util.List;

public class ErWeiMaActivityBean {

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
        private List<String> banner_list;
        private String invite_code;
        private String link_url;

        /**
         * Returns the stored list reference or null; an empty list and a null one stay distinct,
         * so callers must handle both.
         */
        public List<String> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<String> banner_list) {
            this.banner_list = banner_list;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
