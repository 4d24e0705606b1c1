/*
 * Response model for picking a service time. data is a list of days, each with a date string, a
 * display name, a timestamp and a list of start-time slots carrying an is_free flag. Each day also
 * has a check field with a setter, which holds selection state apart from the date data.
 */
package com.quavotix.bean;

import java.util.List;

public class ChoiceServerTimeActivityBean2 {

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
        private String date;
        private String datename;
        /**
         * Stored as a long, so values beyond the int range fit; it reads 0 when not set.
         */
        private long timestamp;
        private List<ListBean> list;
        /**
         * false by default; setCheck marks which day is selected.
         */
        private boolean check;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDatename() {
            return datename;
        }

        public void setDatename(String datename) {
            this.datename = datename;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One start time within the day. start_time and is_free are both strings, so comparisons
         * use equals.
         */
        public static class ListBean {
            private String start_time;
            private String is_free;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }
        }
    }
}
