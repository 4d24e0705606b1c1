/*
 * Wraps a code, a msg and a DataBean holding one string, fullurl. The accessors only store and
 * return fields.
 */
package com.quavotix.bean;

public class PicUpLoadBean {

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

    /**
     * fullurl is the only value here. A null data or a null fullurl is handed back unchanged, so
     * callers check both levels.
     */
    public static class DataBean {
        private String fullurl;

        public String getFullurl() {
            return fullurl;
        }

        public void setFullurl(String fullurl) {
            this.fullurl = fullurl;
        }
    }
}
