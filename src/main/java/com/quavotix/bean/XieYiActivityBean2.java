/*
 * Holds a response with code, msg and a single DataBean of title, cretetime and content strings,
 * all stored as received.
 */
package com.quavotix.bean;

public class XieYiActivityBean2 {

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
     * Holds one item, not a list. cretetime is text, so any date formatting or comparison needs
     * parsing first, and any field never set is null.
     */
    public static class DataBean {
        private String title;
        private String cretetime;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCretetime() {
            return cretetime;
        }

        public void setCretetime(String cretetime) {
            this.cretetime = cretetime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
