/*
 * Carries a code, a msg and a DataBean of three strings: user_alipay, weixin_pay_style and
 * weixin_pay_type. They sit as plain fields behind getters and setters that store and return the
 * references unchanged, without checks.
 */
package com.quavotix.bean;

public class PayActivityBean {

    /**
     * code is a primitive, so it reads 0 when never set, while msg and data stay null instead.
     */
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

    /**
     * All three values are kept as String, so a caller that needs a number or flag from them must
     * convert the text itself.
     */
    public static class DataBean {
        private String user_alipay;
        private String weixin_pay_style;
        private String weixin_pay_type;

        public String getUser_alipay() {
            return user_alipay;
        }

        public void setUser_alipay(String user_alipay) {
            this.user_alipay = user_alipay;
        }

        public String getWeixin_pay_style() {
            return weixin_pay_style;
        }

        public void setWeixin_pay_style(String weixin_pay_style) {
            this.weixin_pay_style = weixin_pay_style;
        }

        public String getWeixin_pay_type() {
            return weixin_pay_type;
        }

        public void setWeixin_pay_type(String weixin_pay_type) {
            this.weixin_pay_type = weixin_pay_type;
        }
    }
}
