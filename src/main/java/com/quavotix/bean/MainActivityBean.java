/*
 * Holds a result whose int code sits beside a nested DataBean of three String fields. The getters
 * and setters only store and return values. An unset code reads 0 and an unset DataBean reads
 * null, so callers must null-check getData() before reading its fields.
 */
package com.quavotix.bean;

public class MainActivityBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three values, versionCode included, are kept as text, so a caller comparing versions
         * must parse them itself and handle null.
         */
        private String isShow;
        private String isShowNew;
        private String versionCode;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getIsShowNew() {
            return isShowNew;
        }

        public void setIsShowNew(String isShowNew) {
            this.isShowNew = isShowNew;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
