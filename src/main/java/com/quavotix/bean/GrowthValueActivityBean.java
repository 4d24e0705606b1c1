/*
 * Models a reply whose data carries the user's growth total and a nested list of growth records,
 * each with a note, an amount and a creation time. The records sit one level deeper than the other
 * fields, at data.list.data, so readers must step through ListBean to reach them and must
 * null-check each level on the way.
 */
package com.quavotix.bean;

import java.util.List;

public class GrowthValueActivityBean {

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
        /**
         * Held as text, so parse it before any arithmetic and expect a failure on empty or
         * non-numeric content.
         */
        private String my_growth;
        private ListBean list;

        public String getMy_growth() {
            return my_growth;
        }

        public void setMy_growth(String my_growth) {
            this.my_growth = my_growth;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * These three fields have no setters, so they stay null unless filled by reflection,
             * as a JSON mapper does.
             */
            public static class DataBean {
                private String memo;
                private String growth_value;
                private String createtime;

                public String getMemo() {
                    return memo;
                }

                public String getGrowth_value() {
                    return growth_value;
                }

                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
