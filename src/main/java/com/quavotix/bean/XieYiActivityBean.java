/*
 * Holds a response with code, msg and one DataBean of four long-text fields, each a separate
 * string that is stored and returned unchanged.
 */
package com.quavotix.bean;

public class XieYiActivityBean {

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
     * Each field is independent: one can be null or empty while the others are filled, so each
     * needs its own check before display.
     */
    public static class DataBean {
        /**
         * The content is stored as a single string whatever it holds; an HTML body, for example,
         * is neither parsed nor escaped here.
         */
        private String service_agreement;
        private String privacy_policy;
        private String opration_process;
        private String yinsizhengcegaiyao;

        public String getService_agreement() {
            return service_agreement;
        }

        public void setService_agreement(String service_agreement) {
            this.service_agreement = service_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public String getOpration_process() {
            return opration_process;
        }

        public void setOpration_process(String opration_process) {
            this.opration_process = opration_process;
        }

        public String getYinsizhengcegaiyao() {
            return yinsizhengcegaiyao;
        }

        public void setYinsizhengcegaiyao(String yinsizhengcegaiyao) {
            this.yinsizhengcegaiyao = yinsizhengcegaiyao;
        }
    }
}
