/*
 * Holds a code, a msg and a list of DataBean items directly, with no wrapper level. Each item has
 * an int id, title, city_id, name and a boolean check.
 */
package com.quavotix.bean;

import java.util.List;

public class SettledJiShiActivityBean {

    private int code;
    private String msg;
    /**
     * data is the list itself, so getData() yields the items with no further getData() step. It is
     * null if never set.
     */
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
        /**
         * id is an int that defaults to 0 when unset, whereas city_id is a String that defaults to
         * null.
         */
        private int id;
        private String title;
        private String city_id;
        private String name;
        /**
         * check has an is-style getter and defaults to false. It lives on the item object, so
         * setCheck changes that item for every holder of the same list.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
