/*
 * Carries a reply of code, msg and a data object, each field set and read only through its plain
 * setter and getter.
 */
package com.quavotix.bean;

public class CommentWitchBean {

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
     * Static, so it can be created without an enclosing CommentWitchBean; its single string field
     * reads as null until it is set.
     */
    public static class DataBean {
        private String technician_comment_witch;

        public String getTechnician_comment_witch() {
            return technician_comment_witch;
        }

        public void setTechnician_comment_witch(String technician_comment_witch) {
            this.technician_comment_witch = technician_comment_witch;
        }
    }
}
