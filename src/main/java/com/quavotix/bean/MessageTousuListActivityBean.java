/*
 * Holds a message list result shaped like the other list beans, with code and msg outside, a
 * DataBeanX wrapper, and a list of DataBean items. Each item has only title, content and
 * createtime. Every level is null until set, so a read through getData().getData() needs a null
 * check at each step.
 */
package com.quavotix.bean;

import java.util.List;

public class MessageTousuListActivityBean {

    private int code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Items carry no id, unlike the other message list beans in this package, so nothing here
         * identifies a single entry and callers can only tell items apart by position or content.
         */
        public static class DataBean {
            private String title;
            private String content;
            private String createtime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
