/*
 * Models an invitation reply: a link, a reward coupon, the user's invite code, the rule text and a
 * log of invited users, each with an avatar, a name and a join time. Every field is a mutable
 * String or list with no checks, so any of them may be null when the source omits it, and callers
 * must guard each level before reading.
 */
package com.quavotix.bean;

import java.util.List;

public class InviteFriendsActivityBean {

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
        private String link_url;
        /**
         * Kept as text, and its form is not fixed here, so treat it as display data unless it is
         * parsed with a known format.
         */
        private String reward_coupon;
        private String invite_code;
        private String activity_rule;
        /**
         * Null until set; a caller looping over it needs a null check, while an empty list simply
         * loops zero times.
         */
        private List<InviteLogBean> invite_log;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getReward_coupon() {
            return reward_coupon;
        }

        public void setReward_coupon(String reward_coupon) {
            this.reward_coupon = reward_coupon;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getActivity_rule() {
            return activity_rule;
        }

        public void setActivity_rule(String activity_rule) {
            this.activity_rule = activity_rule;
        }

        public List<InviteLogBean> getInvite_log() {
            return invite_log;
        }

        public void setInvite_log(List<InviteLogBean> invite_log) {
            this.invite_log = invite_log;
        }

        /**
         * One invited user; createtime is plain text, so sorting by it is only reliable if its
         * format also sorts correctly as text.
         */
        public static class InviteLogBean {
            private String avatar;
            private String username;
            private String createtime;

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
        }
    }
}
