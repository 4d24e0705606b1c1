/*
 * Holds a code, a msg and a DataBeanX that wraps a list of DataBean records, each with memo,
 * createtime and money strings. The records sit at getData().getData(), and every accessor stores
 * or returns its field directly.
 */
package com.quavotix.bean;

import java.util.List;

public class ShouYiListActivityBean {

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

        public static class DataBean {
            private String memo;
            /**
             * createtime is text, so sorting it with String.compareTo matches time order only when
             * all values share one fixed-width format.
             */
            private String createtime;
            /**
             * money is a String, so totals need parsing. Joining "1.50" and "2.25" as text gives
             * "1.502.25", while parsed as decimals they sum to 3.75.
             */
            private String money;

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
