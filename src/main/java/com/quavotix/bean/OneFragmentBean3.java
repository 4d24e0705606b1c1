/*
 * Read-only result with code, msg and one string flag. With no setters, the fields stay 0 or null
 * unless written directly.
 */
package com.quavotix.bean;

/**
 * isHaveUnread: is_have_unread "1" when the user has an unread message.
 */
public class OneFragmentBean3 {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_have_unread;

        public String getIs_have_unread() {
            return is_have_unread;
        }
    }
}
