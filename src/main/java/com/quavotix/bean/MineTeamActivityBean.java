/*
 * Holds a team listing result nested four levels deep. The outer object has code and msg,
 * DataBeanX holds a total_money string and a ListBean, ListBean wraps the member list, and each
 * DataBean describes one invited member with id, avatar, username, join time, money and two
 * counts. A member is reached through getData().getList().getData().get(i), and every link in that
 * chain is null until set. All amounts and counts are Strings, so any sum or comparison needs the
 * caller to parse them.
 */
package com.quavotix.bean;

import java.util.List;

public class MineTeamActivityBean {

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
         * Group-level total, kept apart from each member's own total_money further down. The two
         * share a name but sit on different classes.
         */
        private String total_money;
        private ListBean list;

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Only wraps the list. Its field repeats the name data, so the members are one getData()
         * call below getList().
         */
        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String invited_id;
                private String avatar;
                private String username;
                private String createtime;
                private String total_money;
                /**
                 * order_count and invite_count are text, not ints. Integer.parseInt("3") gives 3,
                 * but it throws NumberFormatException on null or non-numeric text, so callers must
                 * guard before converting.
                 */
                private String order_count;
                private String invite_count;

                public String getInvited_id() {
                    return invited_id;
                }

                public void setInvited_id(String invited_id) {
                    this.invited_id = invited_id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getTotal_money() {
                    return total_money;
                }

                public void setTotal_money(String total_money) {
                    this.total_money = total_money;
                }

                public String getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(String order_count) {
                    this.order_count = order_count;
                }

                public String getInvite_count() {
                    return invite_count;
                }

                public void setInvite_count(String invite_count) {
                    this.invite_count = invite_count;
                }
            }
        }
    }
}
