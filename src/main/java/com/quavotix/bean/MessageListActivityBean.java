/*
 * Holds one message-list response: a top-level envelope with an int code, a msg and a time string,
 * plus a nested DataBean that keeps a state string and a title string for each of four message
 * categories. Every member is a private field reached through a public getter and setter that
 * store and return the value unchanged. No method checks, converts or derives anything, and no
 * call order is needed.
 */
package com.quavotix.bean;

public class MessageListActivityBean {

    /**
     * Stays 0 until setCode is called, because an int field has no null state; a caller cannot
     * tell an unset code from a returned code of 0.
     */
    private int code;
    private String msg;
    private String time;

    /**
     * Null until setData runs; getData returns the field as is, so readers must check for null
     * before calling any DataBean getter.
     */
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs each category by prefix: chat_record, platform_announcement, platform_message and
     * order_complaints each have one _state and one _title String, and all eight are null until
     * set. The state values are kept as text, so any comparison against an expected value is done
     * by the caller with equals.
     */
    public static class DataBean {
        private String chat_record_state;
        private String platform_announcement_state;
        private String platform_message_state;
        private String order_complaints_state;
        private String chat_record_title;
        private String platform_announcement_title;
        private String platform_message_title;
        private String order_complaints_title;

        public String getChat_record_state() {
            return chat_record_state;
        }

        public void setChat_record_state(String chat_record_state) {
            this.chat_record_state = chat_record_state;
        }

        public String getPlatform_announcement_state() {
            return platform_announcement_state;
        }

        public void setPlatform_announcement_state(String platform_announcement_state) {
            this.platform_announcement_state = platform_announcement_state;
        }

        public String getPlatform_message_state() {
            return platform_message_state;
        }

        public void setPlatform_message_state(String platform_message_state) {
            this.platform_message_state = platform_message_state;
        }

        public String getOrder_complaints_state() {
            return order_complaints_state;
        }

        public void setOrder_complaints_state(String order_complaints_state) {
            this.order_complaints_state = order_complaints_state;
        }

        public String getChat_record_title() {
            return chat_record_title;
        }

        public void setChat_record_title(String chat_record_title) {
            this.chat_record_title = chat_record_title;
        }

        public String getPlatform_announcement_title() {
            return platform_announcement_title;
        }

        public void setPlatform_announcement_title(String platform_announcement_title) {
            this.platform_announcement_title = platform_announcement_title;
        }

        public String getPlatform_message_title() {
            return platform_message_title;
        }

        public void setPlatform_message_title(String platform_message_title) {
            this.platform_message_title = platform_message_title;
        }

        public String getOrder_complaints_title() {
            return order_complaints_title;
        }

        public void setOrder_complaints_title(String order_complaints_title) {
            this.order_complaints_title = order_complaints_title;
        }
    }
}
