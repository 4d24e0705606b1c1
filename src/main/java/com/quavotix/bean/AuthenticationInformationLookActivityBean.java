/*
 * Response model for viewing submitted certification details: code and msg give the outcome, and
 * data holds the real name, ID number, health code and two certificate image fields. All values
 * are plain strings, so turning the image fields into pictures is left to the caller.
 */
package com.quavotix.bean;

public class AuthenticationInformationLookActivityBean {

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
        private String realname;
        /**
         * Stored as text, which keeps leading zeros and any non-digit characters that a numeric
         * type would lose.
         */
        private String id_number;
        /**
         * The image references are only strings; nothing here checks that they are set or well
         * formed.
         */
        private String health_certificate_image;
        private String massage_certificate_image;
        private String health_code;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getHealth_certificate_image() {
            return health_certificate_image;
        }

        public void setHealth_certificate_image(String health_certificate_image) {
            this.health_certificate_image = health_certificate_image;
        }

        public String getMassage_certificate_image() {
            return massage_certificate_image;
        }

        public void setMassage_certificate_image(String massage_certificate_image) {
            this.massage_certificate_image = massage_certificate_image;
        }

        public String getHealth_code() {
            return health_code;
        }

        public void setHealth_code(String health_code) {
            this.health_code = health_code;
        }
    }
}
