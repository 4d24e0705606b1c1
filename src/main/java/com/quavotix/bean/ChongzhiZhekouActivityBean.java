/*
 * Response model for top-up choices: data is a flat list of entries, each with an id, a money
 * string and a check flag. Only check lacks a matching setter problem: it has one, so selection
 * can be kept on the entry.
 */
package com.quavotix.bean;

import java.util.List;

public class ChongzhiZhekouActivityBean {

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
         * false until setCheck marks the entry.
         */
        private boolean check;
        private String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The amount is text with no setter, so it is shown as received.
         */
        public String getMoney() {
            return money;
        }
    }
}
