/*
 * Holds a message list result in three levels. The outer object carries code and msg, DataBeanX
 * wraps the item list, and each DataBean holds id, m_type, title, content and createtime. An item
 * is reached through getData().getData().get(i), where either level can be null if unset. setData
 * keeps the list reference it is given, so later changes to that list show through getData.
 */
package com.quavotix.bean;

import java.util.List;

public class MessageSystemListActivityBean {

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

    /**
     * Wrapper level whose only field is the list, so callers must null-check it before indexing
     * into the items.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            /**
             * m_type is a raw String, so any meaning of its values is decided by the code that
             * reads it, not here.
             */
            private String m_type;
            private String title;
            private String content;
            /**
             * createtime is kept as text and is neither parsed nor validated.
             */
            private String createtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getM_type() {
                return m_type;
            }

            public void setM_type(String m_type) {
                this.m_type = m_type;
            }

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
