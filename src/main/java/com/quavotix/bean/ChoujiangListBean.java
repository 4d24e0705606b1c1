/*
 * Response model for a list of records, each only a title and a createtime string. The entries
 * have getters but no setters, so their values come only from reflection.
 */
package com.quavotix.bean;

import java.util.List;

public class ChoujiangListBean {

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
        private String title;
        /**
         * The time is kept as the server's text and never parsed here.
         */
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
