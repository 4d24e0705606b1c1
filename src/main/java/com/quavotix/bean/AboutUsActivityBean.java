/*
 * Holds an int code, a message and a time string around a nested DataBean of text fields plus one
 * list of strings. Values pass through without checks or conversion. Callers read the outer fields
 * first and then reach into getData(), which stays null until setData is called.
 */
package com.quavotix.bean;

import java.util.List;

public class AboutUsActivityBean {

    /**
     * This is a primitive int, so it reads 0 when never set, and a caller cannot tell a missing
     * code from a real 0.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, and getData() hands back this same reference, not a copy.
     */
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This class is static, so it can be built on its own without an AboutUsActivityBean instance.
     * Every field here is a String except platform_qualification.
     */
    public static class DataBean {

        private String platform_statement;
        private String official_wechat;
        private String official_phone;
        private String email;
        private String service_agreement;
        private String privacy_policy;
        /**
         * The getter and setter pass the list reference straight through, so a caller's later
         * edits to it show up in this bean. Null and empty lists are stored as given and stay
         * distinct.
         */
        private List<String> platform_qualification;
        /**
         * Kept as text, so any comparison of versions is left to callers.
         */
        private String version;

        public List<String> getPlatform_qualification() {
            return platform_qualification;
        }

        public void setPlatform_qualification(List<String> platform_qualification) {
            this.platform_qualification = platform_qualification;
        }

        public String getPlatform_statement() {
            return platform_statement;
        }

        public void setPlatform_statement(String platform_statement) {
            this.platform_statement = platform_statement;
        }

        public String getOfficial_wechat() {
            return official_wechat;
        }

        public void setOfficial_wechat(String official_wechat) {
            this.official_wechat = official_wechat;
        }

        public String getOfficial_phone() {
            return official_phone;
        }

        public void setOfficial_phone(String official_phone) {
            this.official_phone = official_phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getService_agreement() {
            return service_agreement;
        }

        public void setService_agreement(String service_agreement) {
            this.service_agreement = service_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

    }
}
