/*
 * Holds a result whose data is a list of named groups, each owning its own projectlist. Every
 * project carries id, image, name, price, a time name, a time-limit flag and start and end
 * strings. The setters store references as passed. An unset group list or project list reads null,
 * so reaching a project through getData().get(i).getProjectlist().get(j) needs a check at both
 * list levels.
 */
package com.quavotix.bean;

import java.util.List;

public class OneFragmentBean4 {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Each group owns its own project list. A group whose list is null must be skipped before
         * indexing.
         */
        private List<ProjectlistBean> projectlist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProjectlistBean> getProjectlist() {
            return projectlist;
        }

        public void setProjectlist(List<ProjectlistBean> projectlist) {
            this.projectlist = projectlist;
        }

        public static class ProjectlistBean {
            private String id;
            private String service_image;
            private String service_name;
            /**
             * price is text. Convert it before arithmetic, for example new BigDecimal("9.90"). It
             * is null when absent.
             */
            private String price;
            private String time_name;
            /**
             * is_timelimit is a string flag, and the start and end strings after it are only
             * stored, with no check that start comes before end.
             */
            private String is_timelimit;
            private String timelimit_statrt;
            private String timelimit_end;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getService_image() {
                return service_image;
            }

            public void setService_image(String service_image) {
                this.service_image = service_image;
            }

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime_name() {
                return time_name;
            }

            public void setTime_name(String time_name) {
                this.time_name = time_name;
            }

            public String getIs_timelimit() {
                return is_timelimit;
            }

            public void setIs_timelimit(String is_timelimit) {
                this.is_timelimit = is_timelimit;
            }

            public String getTimelimit_statrt() {
                return timelimit_statrt;
            }

            public void setTimelimit_statrt(String timelimit_statrt) {
                this.timelimit_statrt = timelimit_statrt;
            }

            public String getTimelimit_end() {
                return timelimit_end;
            }

            public void setTimelimit_end(String timelimit_end) {
                this.timelimit_end = timelimit_end;
            }
        }
    }
}
