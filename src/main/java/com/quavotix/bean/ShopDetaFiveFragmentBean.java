/*
 * Holds a code, a msg and one DataBean of five values: legal_person_name, unified_code,
 * introduction, a list of introduction_image strings, and lisence. The accessors store and return
 * each field directly.
 */
package com.quavotix.bean;

import java.util.List;

public class ShopDetaFiveFragmentBean {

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
        private String legal_person_name;
        /**
         * unified_code is a String, so its text, including any leading zeros, is kept exactly as
         * set.
         */
        private String unified_code;
        private String introduction;
        /**
         * The only list here. getIntroduction_image returns the stored list itself, so it may be
         * null, and edits made through it change this bean.
         */
        private List<String> introduction_image;
        /**
         * A single String, unlike introduction_image, so only one value fits.
         */
        private String lisence;

        public String getLegal_person_name() {
            return legal_person_name;
        }

        public void setLegal_person_name(String legal_person_name) {
            this.legal_person_name = legal_person_name;
        }

        public String getUnified_code() {
            return unified_code;
        }

        public void setUnified_code(String unified_code) {
            this.unified_code = unified_code;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public List<String> getIntroduction_image() {
            return introduction_image;
        }

        public void setIntroduction_image(List<String> introduction_image) {
            this.introduction_image = introduction_image;
        }

        public String getLisence() {
            return lisence;
        }

        public void setLisence(String lisence) {
            this.lisence = lisence;
        }
    }
}
