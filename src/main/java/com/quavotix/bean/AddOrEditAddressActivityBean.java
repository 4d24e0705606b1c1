/*
 * Response model for the add or edit address screen: code and msg give the outcome, and data holds
 * one address with its contact name, mobile, address text, default flag and coordinates. Every
 * DataBean field is a string, coordinates included.
 */
package com.quavotix.bean;

public class AddOrEditAddressActivityBean {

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
         * The default flag is text, not a boolean, so it is compared with equals against the exact
         * value received.
         */
        private String is_default;
        private String name;
        private String mobile;
        /**
         * address and detail_address are stored separately; nothing here joins them.
         */
        private String address;
        private String detail_address;
        /**
         * Latitude and longitude are text. Double.parseDouble on them throws NumberFormatException
         * on an empty string and NullPointerException on null, so check them before converting.
         */
        private String lat;
        private String lng;

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
