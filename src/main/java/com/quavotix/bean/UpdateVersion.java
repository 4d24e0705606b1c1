/*
 * Holds a response whose DataBean has two int flags, is_update and enforce, plus downloadurl and
 * content strings. The class does not interpret the flags; callers decide what each value means.
 */
package com.quavotix.bean;

public class UpdateVersion {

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
         * int fields default to 0 when never set, while the String fields default to null.
         */
        private int is_update;
        private int enforce;
        /**
         * downloadurl is stored as raw text; its form is not checked here.
         */
        private String downloadurl;
        private String content;

        public int getIs_update() {
            return is_update;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public int getEnforce() {
            return enforce;
        }

        public void setEnforce(int enforce) {
            this.enforce = enforce;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
