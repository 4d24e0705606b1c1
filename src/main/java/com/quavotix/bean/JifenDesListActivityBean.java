/*
 * Models a reply that lists points changes, each with a note, a points amount and a creation time,
 * all held as text.
 */
package com.quavotix.bean;

import java.util.List;

public class JifenDesListActivityBean {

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
         * Null until set, so an empty list and a missing list need separate handling.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field here has a setter, unlike several other list items in this package, so
         * entries can also be built in code.
         */
        public static class ListBean {
            private String memo;
            /**
             * The amount is text: Integer.parseInt turns "-50" into -50, while an empty string
             * throws NumberFormatException.
             */
            private String score;
            private String createtime;

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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
