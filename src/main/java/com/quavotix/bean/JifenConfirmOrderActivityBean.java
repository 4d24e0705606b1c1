/*
 * Models the confirmation step of a points order, built from an address block and a goods block.
 * The address gives a region line, a detail line, a recipient name and a phone number. The goods
 * part gives an image, a name, a points value and a quantity. The two blocks do not depend on each
 * other, and either may be null when its key is absent.
 */
package com.quavotix.bean;

public class JifenConfirmOrderActivityBean {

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
        private AddressInfoBean address_info;
        private GoodsInfoBean goods_info;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public static class AddressInfoBean {
            private String address;
            /**
             * The region and detail lines are separate strings, and nothing here joins or trims
             * them, so any display line must join them itself.
             */
            private String detail_address;
            private String name;
            /**
             * The phone number is kept as text, so leading zeros and plus signs survive unchanged.
             */
            private String mobile;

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
        }

        public static class GoodsInfoBean {
            private String image;
            private String name;
            /**
             * Both numbers arrive as strings and must be parsed before any arithmetic; "200"
             * becomes 200, but empty text makes Integer.parseInt throw NumberFormatException.
             */
            private String goods_score;
            private String goods_num;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoods_score() {
                return goods_score;
            }

            public void setGoods_score(String goods_score) {
                this.goods_score = goods_score;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
