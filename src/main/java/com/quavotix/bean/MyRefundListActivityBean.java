/*
 * Holds a refund list result with code and msg outside, a DataBeanX wrapper, and a list of
 * DataBean orders. There are no setters at any level, so values arrive only through code that
 * writes the private fields directly. Otherwise code stays 0 and the other fields stay null. Each
 * order carries id, order status, service image and name, total money, two refund status strings,
 * refund time and refund instructions.
 */
package com.quavotix.bean;

import java.util.List;

/**
 * 退款/售后列表：refundOrderList
 */
public class MyRefundListActivityBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Read-only wrapper. getData returns the stored list itself, so the items can still be changed
     * through that list.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String order_status;
            private String project_service_image;
            private String project_service_name;
            /**
             * total_money is text and must be parsed before any arithmetic.
             */
            private String total_money;
            private String waitorder_refund_money;//待接单退款状态(1审核中，2已退款，3拒绝)
            private String waitservice_refund_money;//待服务退款状态，同上
            /**
             * refund_time and refund_instructions are stored as raw text and read back unchanged.
             */
            private String refund_time;
            private String refund_instructions;

            public String getId() {
                return id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getProject_service_image() {
                return project_service_image;
            }

            public String getProject_service_name() {
                return project_service_name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getWaitorder_refund_money() {
                return waitorder_refund_money;
            }

            public String getWaitservice_refund_money() {
                return waitservice_refund_money;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public String getRefund_instructions() {
                return refund_instructions;
            }
        }
    }
}
