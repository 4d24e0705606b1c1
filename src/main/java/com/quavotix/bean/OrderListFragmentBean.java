/*
 * Holds one order-list response: the code, msg and time envelope wraps a DataBeanX that carries
 * one paged OrderListBean and a separate wait_pay_order list of WaitPayOrderBean entries.
 * OrderListBean adds page counters and a list of DataBean rows, each with its own technician list,
 * while the wait_pay_order entries use a parallel TechnicianinfoBeanX type with the same three
 * fields. All members are private fields behind getters and setters that store and return values
 * as given, and nothing computes paging or checks that the counters agree. DataBean rows also
 * carry timeFlag and useTime, mutable per-row values kept alongside the response fields.
 */
package com.quavotix.bean;

import java.util.List;

public class OrderListFragmentBean {

    /**
     * Zero until set; an unset code reads the same as a code of 0.
     */
    private int code;
    private String msg;
    private String time;

    /**
     * Typed as DataBeanX, a distinct nested type, not the DataBean row class inside OrderListBean.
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * A single paged object, unlike wait_pay_order beside it, which is a plain list with no
         * paging counters of its own.
         */
        private OrderListBean order_list;
        private List<WaitPayOrderBean> wait_pay_order;

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public void setOrder_list(OrderListBean order_list) {
            this.order_list = order_list;
        }

        public List<WaitPayOrderBean> getWait_pay_order() {
            return wait_pay_order;
        }

        public void setWait_pay_order(List<WaitPayOrderBean> wait_pay_order) {
            this.wait_pay_order = wait_pay_order;
        }

        /**
         * Page window over the order rows: total, per_page, current_page and last_page are
         * independent ints defaulting to 0. Nothing derives last_page from total and per_page, so
         * with total 45 and per_page 10 a caller expecting 5 pages gets whatever last_page was set
         * to, and current_page is not kept at or below last_page.
         */
        public static class OrderListBean {
            private int total;
            private int per_page;
            private int current_page;
            private int last_page;
            /**
             * Null until setData runs; getData returns the same list object, so appending later
             * rows to it grows this bean's list in place.
             */
            private List<DataBean> data;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getPer_page() {
                return per_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One order row; besides the response fields it has timeFlag and useTime, which,
             * unlike the Strings around them, are primitives that default to false and 0 and can
             * never be null.
             */
            public static class DataBean {
                /**
                 * A String here, while OrderDetailsActivityBean.DataBean holds id as a long, so
                 * passing a row id to that bean needs parsing.
                 */
                private String id;
                private String shop_id;
                private String project_service_image;
                private String project_service_name;
                private String project_service_price;
                private String total_money;
                private String project_service_count;
                /**
                 * order_status and style are free text; no set of allowed values is enforced, so
                 * callers compare them with equals.
                 */
                private String order_status;
                private String waitorder_refund_money;
                private String waitservice_refund_money;
                private String style;
                private List<TechnicianinfoBean> technicianinfo;
                /**
                 * Held as a String; the row does not tick it down itself, and useTime is a
                 * separate long that is never subtracted from it here.
                 */
                private String countdown_service;//待接单倒计时
                private String project_id;//项目id
                /**
                 * A plain boolean changed only by setTimeFlag; nothing ties it to
                 * countdown_service or useTime, so code that starts or stops a countdown must
                 * update it itself.
                 */
                private boolean timeFlag;//判断待接单倒计时是否在使用
                /**
                 * Starts at 0 and changes only through setUseTime; its unit is not fixed by this
                 * class, so every caller must use the same unit.
                 */
                private long useTime;//已使用时间

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getProject_id() {
                    return project_id;
                }

                public void setProject_id(String project_id) {
                    this.project_id = project_id;
                }

                public String getCountdown_service() {
                    return countdown_service;
                }

                public void setCountdown_service(String countdown_service) {
                    this.countdown_service = countdown_service;
                }

                public long getUseTime() {
                    return useTime;
                }

                public void setUseTime(long useTime) {
                    this.useTime = useTime;
                }

                /**
                 * The boolean getter is named with is rather than get, so code looking for
                 * getTimeFlag will not find it.
                 */
                public boolean isTimeFlag() {
                    return timeFlag;
                }

                public void setTimeFlag(boolean timeFlag) {
                    this.timeFlag = timeFlag;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProject_service_image() {
                    return project_service_image;
                }

                public void setProject_service_image(String project_service_image) {
                    this.project_service_image = project_service_image;
                }

                public String getProject_service_name() {
                    return project_service_name;
                }

                public void setProject_service_name(String project_service_name) {
                    this.project_service_name = project_service_name;
                }

                public String getProject_service_price() {
                    return project_service_price;
                }

                public void setProject_service_price(String project_service_price) {
                    this.project_service_price = project_service_price;
                }

                public String getTotal_money() {
                    return total_money;
                }

                public void setTotal_money(String total_money) {
                    this.total_money = total_money;
                }

                public String getProject_service_count() {
                    return project_service_count;
                }

                public void setProject_service_count(String project_service_count) {
                    this.project_service_count = project_service_count;
                }

                public String getOrder_status() {
                    return order_status;
                }

                public void setOrder_status(String order_status) {
                    this.order_status = order_status;
                }

                public String getWaitorder_refund_money() {
                    return waitorder_refund_money;
                }

                public void setWaitorder_refund_money(String waitorder_refund_money) {
                    this.waitorder_refund_money = waitorder_refund_money;
                }

                public String getWaitservice_refund_money() {
                    return waitservice_refund_money;
                }

                public void setWaitservice_refund_money(String waitservice_refund_money) {
                    this.waitservice_refund_money = waitservice_refund_money;
                }

                public String getStyle() {
                    return style;
                }

                public void setStyle(String style) {
                    this.style = style;
                }

                public List<TechnicianinfoBean> getTechnicianinfo() {
                    return technicianinfo;
                }

                public void setTechnicianinfo(List<TechnicianinfoBean> technicianinfo) {
                    this.technicianinfo = technicianinfo;
                }

                /**
                 * Three-field technician entry for a row; a different type from both
                 * TechnicianinfoBeanX and the larger technician bean in OrderDetailsActivityBean.
                 */
                public static class TechnicianinfoBean {
                    private String technician_id;
                    private String technician_avatar;
                    private String technician_username;

                    public String getTechnician_id() {
                        return technician_id;
                    }

                    public void setTechnician_id(String technician_id) {
                        this.technician_id = technician_id;
                    }

                    public String getTechnician_avatar() {
                        return technician_avatar;
                    }

                    public void setTechnician_avatar(String technician_avatar) {
                        this.technician_avatar = technician_avatar;
                    }

                    public String getTechnician_username() {
                        return technician_username;
                    }

                    public void setTechnician_username(String technician_username) {
                        this.technician_username = technician_username;
                    }
                }
            }
        }

        /**
         * One wait_pay_order entry; it has the row's id, shop, service, money and style fields but
         * no order_status, refund, countdown, project_id, timeFlag or useTime, so code shared with
         * DataBean rows cannot read those from it.
         */
        public static class WaitPayOrderBean {
            private String id;
            private String shop_id;
            private String project_service_image;
            private String project_service_name;
            private String project_service_price;
            private String total_money;
            private String project_service_count;
            private String style;
            /**
             * Typed as TechnicianinfoBeanX, so a list of the row TechnicianinfoBean cannot be
             * assigned here even though both have the same three String fields.
             */
            private List<TechnicianinfoBeanX> technicianinfo;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProject_service_image() {
                return project_service_image;
            }

            public void setProject_service_image(String project_service_image) {
                this.project_service_image = project_service_image;
            }

            public String getProject_service_name() {
                return project_service_name;
            }

            public void setProject_service_name(String project_service_name) {
                this.project_service_name = project_service_name;
            }

            public String getProject_service_price() {
                return project_service_price;
            }

            public void setProject_service_price(String project_service_price) {
                this.project_service_price = project_service_price;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getProject_service_count() {
                return project_service_count;
            }

            public void setProject_service_count(String project_service_count) {
                this.project_service_count = project_service_count;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public List<TechnicianinfoBeanX> getTechnicianinfo() {
                return technicianinfo;
            }

            public void setTechnicianinfo(List<TechnicianinfoBeanX> technicianinfo) {
                this.technicianinfo = technicianinfo;
            }

            /**
             * Field-for-field the same as DataBean.TechnicianinfoBean; converting between them
             * means copying the three values one by one.
             */
            public static class TechnicianinfoBeanX {
                private String technician_id;
                private String technician_avatar;
                private String technician_username;

                public String getTechnician_id() {
                    return technician_id;
                }

                public void setTechnician_id(String technician_id) {
                    this.technician_id = technician_id;
                }

                public String getTechnician_avatar() {
                    return technician_avatar;
                }

                public void setTechnician_avatar(String technician_avatar) {
                    this.technician_avatar = technician_avatar;
                }

                public String getTechnician_username() {
                    return technician_username;
                }

                public void setTechnician_username(String technician_username) {
                    this.technician_username = technician_username;
                }
            }
        }
    }
}
