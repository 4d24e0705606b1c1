/*
 * Holds a profile-style result: a numeric code, a message and one DataBean with avatar, username,
 * wechat, sex, age, score, invite code, two further text fields and a nested MemberBean.
 * MemberBean carries a grade id, a title, an end time and two growth values. Data goes in only
 * through setters and comes out through getters unchanged, with no cross-field checks between the
 * outer fields and the member record.
 */
package com.quavotix.bean;

public class FiveFragmentBean {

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
        private String avatar;
        private String username;
        private String wechat;
        private String sex;
        /**
         * Age and score are text rather than numbers, so a caller that compares or sums them must
         * parse first, and nothing here rejects a non-numeric value.
         */
        private String age;
        private String score;
        private String invite_code;
        /**
         * Flag held as a string; the class gives no value a fixed meaning and supplies no default
         * beyond null.
         */
        private String is_open_distribution;
        private String zhizhuzhaopin_app;
        /**
         * Nested member record; it is null until setMember runs, so callers reading its fields
         * need to check it first to avoid a NullPointerException.
         */
        private MemberBean member;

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

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getIs_open_distribution() {
            return is_open_distribution;
        }

        public void setIs_open_distribution(String is_open_distribution) {
            this.is_open_distribution = is_open_distribution;
        }

        public String getZhizhuzhaopin_app() {
            return zhizhuzhaopin_app;
        }

        public void setZhizhuzhaopin_app(String zhizhuzhaopin_app) {
            this.zhizhuzhaopin_app = zhizhuzhaopin_app;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public static class MemberBean {
            private String grade_id;
            private String title;
            /**
             * End time kept as text; no date parsing or expiry check happens in this class.
             */
            private String endtime;
            /**
             * The two growth values are kept side by side; no difference, ratio or progress figure
             * is computed here, so for example "300" and "1000" stay two separate strings.
             */
            private String user_growth_value;
            private String growth_value;

            public String getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(String grade_id) {
                this.grade_id = grade_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getUser_growth_value() {
                return user_growth_value;
            }

            public void setUser_growth_value(String user_growth_value) {
                this.user_growth_value = user_growth_value;
            }

            public String getGrowth_value() {
                return growth_value;
            }

            public void setGrowth_value(String growth_value) {
                this.growth_value = growth_value;
            }
        }
    }
}
