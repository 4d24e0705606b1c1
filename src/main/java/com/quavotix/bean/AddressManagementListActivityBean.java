/*
 * Response model for the address list. The list sits two levels down, at getData().getData(),
 * because the payload wraps it in an object. Each entry carries an address_id plus contact and
 * address text, all as strings.
 */
package com.quavotix.bean;

import java.util.List;

public class AddressManagementListActivityBean {

    private int code;
    private String msg;
    /**
     * Wrapper object only; its own data field holds the entries.
     */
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

    public static class DataBeanX {
        /**
         * Null when the payload has no list, so check it before iterating or calling size.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One address entry. Unlike the add or edit model it has an id but no coordinates or
         * default flag.
         */
        public static class DataBean {
            private String address_id;
            private String name;
            private String mobile;
            private String address;
            private String detail_address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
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
        }
    }
}
