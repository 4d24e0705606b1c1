/*
 * Response model for the refund request screen: code and msg give the outcome, and data holds the
 * order total, a cancellation flag and the user's avatar, name and mobile. Every DataBean field is
 * a string.
 */
package com.quavotix.bean;

public class ApplyRefundActivityBean {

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
         * The total is text, so it can be shown as received; arithmetic needs parsing first. For
         * example, "58.00" becomes 58.0 through Double.parseDouble.
         */
        private String total_money;
        /**
         * A string flag whose name refers to the user cancelling while the shop has not taken the
         * order. Compare it with equals, not ==.
         */
        private String shop_not_takeorder_usercan_cancelorder;
        private String avatar;
        private String username;
        private String mobile;

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getShop_not_takeorder_usercan_cancelorder() {
            return shop_not_takeorder_usercan_cancelorder;
        }

        public void setShop_not_takeorder_usercan_cancelorder(String shop_not_takeorder_usercan_cancelorder) {
            this.shop_not_takeorder_usercan_cancelorder = shop_not_takeorder_usercan_cancelorder;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
