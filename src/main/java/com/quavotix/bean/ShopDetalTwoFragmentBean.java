/*
 * Models a list response. Under code and msg, DataBeanX wraps a list of DataBean items, each with
 * id, service_image, service_name, time_name, price, is_can_appointment and num as strings. Items
 * are reached through getData().getData(), and the accessors store and return fields with no
 * parsing.
 */
package com.quavotix.bean;

import java.util.List;

public class ShopDetalTwoFragmentBean {

    private int code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The extra wrapper means a null outer data and a null inner list are separate cases, which a
     * caller must check in turn.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String service_image;
            private String service_name;
            private String time_name;
            private String price;
            /**
             * is_can_appointment is a String, not a boolean, so callers test it by comparing text.
             * They must guard against null before calling equals on it.
             */
            private String is_can_appointment;
            /**
             * num is text as well. Adding one needs parsing: Integer.parseInt("2") + 1 gives 3,
             * while "2" + 1 gives "21".
             */
            private String num;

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

            public String getTime_name() {
                return time_name;
            }

            public void setTime_name(String time_name) {
                this.time_name = time_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIs_can_appointment() {
                return is_can_appointment;
            }

            public void setIs_can_appointment(String is_can_appointment) {
                this.is_can_appointment = is_can_appointment;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
