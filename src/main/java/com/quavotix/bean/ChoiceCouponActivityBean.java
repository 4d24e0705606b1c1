/*
 * Response model for choosing a coupon. The coupon list sits at getData().getData() inside a
 * wrapper object. Each coupon has an id, a coupon_type_id, price and discount values and an
 * is_can_use flag, all stored as strings.
 */
package com.quavotix.bean;

import java.util.List;

public class ChoiceCouponActivityBean {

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
     * Wrapper only; its list is null if the payload has none, so check it before use.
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
            /**
             * price and discount are stored side by side, and this class does not choose between
             * them.
             */
            private String price;
            private String coupon_type_id;
            private String discount;
            /**
             * The usability flag is text, so compare it by exact value with equals.
             */
            private String is_can_use;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCoupon_type_id() {
                return coupon_type_id;
            }

            public void setCoupon_type_id(String coupon_type_id) {
                this.coupon_type_id = coupon_type_id;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getIs_can_use() {
                return is_can_use;
            }

            public void setIs_can_use(String is_can_use) {
                this.is_can_use = is_can_use;
            }
        }
    }
}
