/*
 * Holds filter choices read-only. DataBean offers three lists, all built from the same ItemBean id
 * and name shape, which is declared at top level rather than inside DataBean. With no setters, the
 * values are 0 or null unless written directly.
 */
package com.quavotix.bean;

import java.util.List;

/**
 * platformscreen: the home tab's choices, service types for its tabs, sex and sort for its filter.
 */
public class OneFragmentBean2 {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemBean> service_type;
        private List<ItemBean> sex;
        private List<ItemBean> sort;

        public List<ItemBean> getService_type() {
            return service_type;
        }

        public List<ItemBean> getSex() {
            return sex;
        }

        public List<ItemBean> getSort() {
            return sort;
        }
    }

    /**
     * Shared by service_type, sex and sort, so changing its fields changes all three lists.
     */
    public static class ItemBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
