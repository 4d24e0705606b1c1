/*
 * Holds a response with code, msg and one DataBean of eight strings: a title, an end time, a
 * discount, two grade ids and two growth values. All are stored as received; none is parsed,
 * ranked or compared here.
 */
package com.quavotix.bean;

public class VipCenterActivityBean {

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

    /**
     * No link is kept between grade_id and next_grade_id, or between growth_value and
     * user_growth_value. Any ratio between two of them, for example "300" against "1000" giving
     * 0.3, needs both parsed first and a "0" or empty divisor handled.
     */
    public static class DataBean {
        private String title;
        private String endtime;
        /**
         * discount is text, and this class does not fix its scale.
         */
        private String discount;
        private String grade_id;
        private String next_grade_id;
        private String growth_value;
        private String user_growth_value;
        /**
         * Free text kept as one string. Any markup inside it is left to whatever displays it.
         */
        private String member_rights_introduction;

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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getNext_grade_id() {
            return next_grade_id;
        }

        public void setNext_grade_id(String next_grade_id) {
            this.next_grade_id = next_grade_id;
        }

        public String getGrowth_value() {
            return growth_value;
        }

        public void setGrowth_value(String growth_value) {
            this.growth_value = growth_value;
        }

        public String getUser_growth_value() {
            return user_growth_value;
        }

        public void setUser_growth_value(String user_growth_value) {
            this.user_growth_value = user_growth_value;
        }

        public String getMember_rights_introduction() {
            return member_rights_introduction;
        }

        public void setMember_rights_introduction(String member_rights_introduction) {
            this.member_rights_introduction = member_rights_introduction;
        }
    }
}
