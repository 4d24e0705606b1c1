/*
 * Holds a result with code and msg plus a DataBean of four String fields and a banner list. Each
 * BannerListBean has id, image, type and url. The getters and setters only store and return
 * values, and setBanner_list keeps the list reference it is given. Every object field is null
 * until set, including the list, so callers must check before iterating.
 */
package com.quavotix.bean;

import java.util.List;

public class OneFragmentBean {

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
         * These four values are plain Strings, and any flag-like meaning is up to the code that
         * reads them.
         */
        private String platform_guarantees;
        private String official_certification;
        private String cost_transparent;
        private String break_promise;
        /**
         * A null list and an empty one are different here, so a loop over banners must check for
         * null first.
         */
        private List<BannerListBean> banner_list;

        public String getPlatform_guarantees() {
            return platform_guarantees;
        }

        public void setPlatform_guarantees(String platform_guarantees) {
            this.platform_guarantees = platform_guarantees;
        }

        public String getOfficial_certification() {
            return official_certification;
        }

        public void setOfficial_certification(String official_certification) {
            this.official_certification = official_certification;
        }

        public String getCost_transparent() {
            return cost_transparent;
        }

        public void setCost_transparent(String cost_transparent) {
            this.cost_transparent = cost_transparent;
        }

        public String getBreak_promise() {
            return break_promise;
        }

        public void setBreak_promise(String break_promise) {
            this.break_promise = break_promise;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public static class BannerListBean {
            private String id;
            private String image;
            /**
             * type and url are separate strings. This class does not tie one to the other or check
             * the url's form.
             */
            private String type;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
