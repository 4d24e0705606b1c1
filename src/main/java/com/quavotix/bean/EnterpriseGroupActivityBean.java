/*
 * Models a result whose payload describes a form: an id, a title and an ordered list of
 * FormFieldBean entries, each giving a field's name, type, value, second value and required flag.
 * The outer class only wraps a code and message around that payload; data flows in through setters
 * and out through getters unchanged.
 */
package com.quavotix.bean;

import java.util.List;

public class EnterpriseGroupActivityBean {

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
        private String custom_form_id;
        private String form_title;
        private List<FormFieldBean> form_field;

        public String getCustom_form_id() {
            return custom_form_id;
        }

        public void setCustom_form_id(String custom_form_id) {
            this.custom_form_id = custom_form_id;
        }

        public String getForm_title() {
            return form_title;
        }

        public void setForm_title(String form_title) {
            this.form_title = form_title;
        }

        /**
         * Returns the same list object that was stored, so a caller that edits entries edits this
         * form; the list's order is the only order the fields have.
         */
        public List<FormFieldBean> getForm_field() {
            return form_field;
        }

        public void setForm_field(List<FormFieldBean> form_field) {
            this.form_field = form_field;
        }

        /**
         * is_required is text, not a boolean, so its meaning depends on how callers compare the
         * string; value and value2 are two independent slots with no link enforced here.
         */
        public static class FormFieldBean {
            private String name;
            private String type;
            private String value;
            private String is_required;
            private String value2;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getIs_required() {
                return is_required;
            }

            public void setIs_required(String is_required) {
                this.is_required = is_required;
            }

            public String getValue2() {
                return value2;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }
        }
    }
}
