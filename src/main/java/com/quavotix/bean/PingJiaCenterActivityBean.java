/*
 * Holds a code, a msg and one DataBean made of a type, content, three evaluation_* strings and a
 * list of image strings. Each accessor reads or writes its field directly. The same field set
 * appears again, with author fields added, in the entries of PingJiaPingFenActivityBean, but the
 * two classes are unrelated types.
 */
package com.quavotix.bean;

import java.util.List;

public class PingJiaCenterActivityBean {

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
        private String type;
        private String content;
        /**
         * The three evaluation_* values are Strings, not numbers, so any arithmetic on them needs
         * the caller to parse them first.
         */
        private String evaluation_true_description;
        private String evaluation_service_skill;
        private String evaluation_service_attitude;
        private List<String> images;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEvaluation_true_description() {
            return evaluation_true_description;
        }

        public void setEvaluation_true_description(String evaluation_true_description) {
            this.evaluation_true_description = evaluation_true_description;
        }

        public String getEvaluation_service_skill() {
            return evaluation_service_skill;
        }

        public void setEvaluation_service_skill(String evaluation_service_skill) {
            this.evaluation_service_skill = evaluation_service_skill;
        }

        public String getEvaluation_service_attitude() {
            return evaluation_service_attitude;
        }

        public void setEvaluation_service_attitude(String evaluation_service_attitude) {
            this.evaluation_service_attitude = evaluation_service_attitude;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean. It is null if never set.
         */
        public List<String> getImages() {
            return images;
        }

        /**
         * Keeps the caller's list reference as given. Later changes the caller makes to that list
         * are visible here.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
