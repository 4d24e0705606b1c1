/*
 * Holds one order-detail response: a code, msg, time and data envelope, where data is a DataBean
 * with the order's address, service, pricing, discount, refund, shop, technician and timestamp
 * values, plus three lists of nested beans for service_little, technicianinfo and data_addclock
 * entries. Each member is a private field reached only through a public getter and setter that
 * store and return the value unchanged, with no parsing, defaults or validation. Almost every
 * value is a String, including prices, counts and times, so a caller that does arithmetic or date
 * handling must convert them itself; only code (int) and id (long) are numeric.
 */
package com.quavotix.bean;

import java.util.List;

/**
 * Envelope for one detail response; filling it needs no particular call order, since every setter
 * writes only its own field.
 */
public class OrderDetailsActivityBean {

    /**
     * Defaults to 0 when never set, which reads the same as a returned code of 0.
     */
    private int code;
    private String msg;
    private String time;

    /**
     * Null until setData is called; getData hands back the same DataBean reference, so changes
     * made through it are visible to every holder of this envelope.
     */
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one order; its three List fields start null and stay null unless their
     * setters run, so readers must treat an absent list and an empty list as separate cases.
     */
    public static class DataBean {
        private String address_name;
        /**
         * The address fields hold the contact name, phone and address lines exactly as set; no
         * formatting or validation is applied to any of them.
         */
        private String address_mobile;
        private String address;
        private String address_info;
        /**
         * Kept as one String rather than a date type, so its format is whatever was last set and
         * parsing it is left to callers.
         */
        private String service_date_time;
        private String project_service_image;
        private String project_service_name;
        private String project_service_time;
        /**
         * This price and the other money fields below are Strings; the bean never parses them, so
         * a value such as "12.50" reaches callers verbatim and a malformed value is never rejected
         * here.
         */
        private String project_service_price;
        private String project_service_count;
        /**
         * Held as text like the other times; the bean does not count down, so any ticking must be
         * done by the caller from this starting value.
         */
        private String countdown_pay;//待支付倒计时
        private String countdown_service;//待服务倒计时
        private String refund_instructions;//退款说明
        /**
         * refund_time, waitorder_refund_money and waitservice_refund_money are separate Strings;
         * nothing here links either refund amount to order_status.
         */
        private String refund_time;
        private String technician_car_price;
        private String waitorder_refund_money;
        private String waitservice_refund_money;
        private String coupon_type_id;
        /**
         * discount and discount_price, and user_discount and user_discount_price with the
         * is_open_user_discount flag, are stored independently; no method derives a price from a
         * discount or checks that the flag matches the user values.
         */
        private String discount;
        private String discount_price;
        private String is_open_user_discount;
        private String user_discount;
        private String user_discount_price;
        private String remark;
        /**
         * total_money is not computed from the service price, count, discounts,
         * technician_car_price or addclock_total_money; it holds whatever string was last set.
         */
        private String total_money;
        /**
         * The only long field among these beans; the row beans in OrderListFragmentBean carry id
         * as a String, so moving an id between them needs a conversion such as Long.parseLong,
         * which throws NumberFormatException on non-numeric text.
         */
        private long id;
        private String shop_id;
        private String shop_avatar;
        private String shop_username;
        private String shop_mobile;
        private String order_num;
        /**
         * createtime and the shop and technician time fields that follow are plain Strings with no
         * format enforced; ordering or comparing them as times is left to callers.
         */
        private String createtime;
        /**
         * A String with no fixed set of allowed values in this class.
         */
        private String pay_type;
        private String shop_takeorder_time;
        private String is_change_technician;
        private String change_technician_time;
        private String change_technician_remark;
        private String technician_takeorder_time;
        private String technician_start_service;
        private String technician_depart_time;
        private String technician_reach_time;
        private String service_complete;
        /**
         * is_have_addclock is stored separately from data_addclock, so the bean can hold a flag
         * and a list that disagree; nothing here reconciles them.
         */
        private String is_have_addclock;
        /**
         * Free text; no enum or range restricts which status values the bean accepts.
         */
        private String order_status;
        private String platform_statement;
        private String addclock_total_money;
        /**
         * A String here and in the nested data_addclock entries, so ids must be compared with
         * equals rather than ==.
         */
        private String project_id;//项目id
        private String is_del_evaluation;
        private String out_trade_no;
        /**
         * The three lists are assigned by reference in their setters and returned by reference
         * from their getters, so adding to or clearing a list obtained from a getter changes this
         * bean's contents.
         */
        private List<ServiceLittleBean> service_little;
        private List<TechnicianinfoBean> technicianinfo;
        private List<DataAddclockBean> data_addclock;

        /**
         * Returns 0 when no id was set, since a long field defaults to zero.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTechnician_reach_time() {
            return technician_reach_time;
        }

        public void setTechnician_reach_time(String technician_reach_time) {
            this.technician_reach_time = technician_reach_time;
        }

        public String getTechnician_depart_time() {
            return technician_depart_time;
        }

        public void setTechnician_depart_time(String technician_depart_time) {
            this.technician_depart_time = technician_depart_time;
        }

        public List<ServiceLittleBean> getService_little() {
            return service_little;
        }

        public void setService_little(List<ServiceLittleBean> service_little) {
            this.service_little = service_little;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefund_instructions() {
            return refund_instructions;
        }

        public void setRefund_instructions(String refund_instructions) {
            this.refund_instructions = refund_instructions;
        }

        public String getIs_del_evaluation() {
            return is_del_evaluation;
        }

        public void setIs_del_evaluation(String is_del_evaluation) {
            this.is_del_evaluation = is_del_evaluation;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getCountdown_pay() {
            return countdown_pay;
        }

        public void setCountdown_pay(String countdown_pay) {
            this.countdown_pay = countdown_pay;
        }

        public String getCountdown_service() {
            return countdown_service;
        }

        public void setCountdown_service(String countdown_service) {
            this.countdown_service = countdown_service;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getAddress_mobile() {
            return address_mobile;
        }

        public void setAddress_mobile(String address_mobile) {
            this.address_mobile = address_mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getService_date_time() {
            return service_date_time;
        }

        public void setService_date_time(String service_date_time) {
            this.service_date_time = service_date_time;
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

        public String getProject_service_time() {
            return project_service_time;
        }

        public void setProject_service_time(String project_service_time) {
            this.project_service_time = project_service_time;
        }

        public String getProject_service_price() {
            return project_service_price;
        }

        public void setProject_service_price(String project_service_price) {
            this.project_service_price = project_service_price;
        }

        public String getProject_service_count() {
            return project_service_count;
        }

        public void setProject_service_count(String project_service_count) {
            this.project_service_count = project_service_count;
        }

        public String getTechnician_car_price() {
            return technician_car_price;
        }

        public void setTechnician_car_price(String technician_car_price) {
            this.technician_car_price = technician_car_price;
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

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getIs_open_user_discount() {
            return is_open_user_discount;
        }

        public void setIs_open_user_discount(String is_open_user_discount) {
            this.is_open_user_discount = is_open_user_discount;
        }

        public String getUser_discount() {
            return user_discount;
        }

        public void setUser_discount(String user_discount) {
            this.user_discount = user_discount;
        }

        public String getUser_discount_price() {
            return user_discount_price;
        }

        public void setUser_discount_price(String user_discount_price) {
            this.user_discount_price = user_discount_price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_avatar() {
            return shop_avatar;
        }

        public void setShop_avatar(String shop_avatar) {
            this.shop_avatar = shop_avatar;
        }

        public String getShop_username() {
            return shop_username;
        }

        public void setShop_username(String shop_username) {
            this.shop_username = shop_username;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public void setShop_mobile(String shop_mobile) {
            this.shop_mobile = shop_mobile;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getShop_takeorder_time() {
            return shop_takeorder_time;
        }

        public void setShop_takeorder_time(String shop_takeorder_time) {
            this.shop_takeorder_time = shop_takeorder_time;
        }

        public String getIs_change_technician() {
            return is_change_technician;
        }

        public void setIs_change_technician(String is_change_technician) {
            this.is_change_technician = is_change_technician;
        }

        public String getChange_technician_time() {
            return change_technician_time;
        }

        public void setChange_technician_time(String change_technician_time) {
            this.change_technician_time = change_technician_time;
        }

        public String getChange_technician_remark() {
            return change_technician_remark;
        }

        public void setChange_technician_remark(String change_technician_remark) {
            this.change_technician_remark = change_technician_remark;
        }

        public String getTechnician_takeorder_time() {
            return technician_takeorder_time;
        }

        public void setTechnician_takeorder_time(String technician_takeorder_time) {
            this.technician_takeorder_time = technician_takeorder_time;
        }

        public String getTechnician_start_service() {
            return technician_start_service;
        }

        public void setTechnician_start_service(String technician_start_service) {
            this.technician_start_service = technician_start_service;
        }

        public String getService_complete() {
            return service_complete;
        }

        public void setService_complete(String service_complete) {
            this.service_complete = service_complete;
        }

        public String getIs_have_addclock() {
            return is_have_addclock;
        }

        public void setIs_have_addclock(String is_have_addclock) {
            this.is_have_addclock = is_have_addclock;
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

        public String getPlatform_statement() {
            return platform_statement;
        }

        public void setPlatform_statement(String platform_statement) {
            this.platform_statement = platform_statement;
        }

        public String getAddclock_total_money() {
            return addclock_total_money;
        }

        public void setAddclock_total_money(String addclock_total_money) {
            this.addclock_total_money = addclock_total_money;
        }

        public List<TechnicianinfoBean> getTechnicianinfo() {
            return technicianinfo;
        }

        public void setTechnicianinfo(List<TechnicianinfoBean> technicianinfo) {
            this.technicianinfo = technicianinfo;
        }

        public List<DataAddclockBean> getData_addclock() {
            return data_addclock;
        }

        public void setData_addclock(List<DataAddclockBean> data_addclock) {
            this.data_addclock = data_addclock;
        }

        /**
         * Technician entry nested in the detail DataBean; it shares a simple name with the
         * three-field TechnicianinfoBean in OrderListFragmentBean but is a different type with
         * extra car price, distance, mobile and change fields, so lists of one cannot be assigned
         * to the other.
         */
        public static class TechnicianinfoBean {
            private String technician_id;
            private String technician_avatar;
            /**
             * Also present as technician_car_price on the enclosing DataBean; the two are set
             * independently and nothing copies one into the other.
             */
            private String technician_car_price;
            private String technician_username;
            /**
             * Held as a String with no unit fixed by this code.
             */
            private String technician_distance;
            private String technician_mobile;
            /**
             * is_change_technician likewise exists on both this entry and the enclosing DataBean,
             * with no link between the two values.
             */
            private String is_change_technician;

            public String getIs_change_technician() {
                return is_change_technician;
            }

            public void setIs_change_technician(String is_change_technician) {
                this.is_change_technician = is_change_technician;
            }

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

            public String getTechnician_distance() {
                return technician_distance;
            }

            public void setTechnician_distance(String technician_distance) {
                this.technician_distance = technician_distance;
            }

            public String getTechnician_car_price() {
                return technician_car_price;
            }

            public void setTechnician_car_price(String technician_car_price) {
                this.technician_car_price = technician_car_price;
            }

            public String getTechnician_mobile() {
                return technician_mobile;
            }

            public void setTechnician_mobile(String technician_mobile) {
                this.technician_mobile = technician_mobile;
            }
        }

        /**
         * One data_addclock entry; its price and project_count are Strings and neither feeds
         * addclock_total_money on the enclosing bean, which is set on its own.
         */
        public static class DataAddclockBean {
            private String project_id;
            private String service_image;
            private String service_name;
            private String price;
            private String time_name;
            private String project_count;

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime_name() {
                return time_name;
            }

            public void setTime_name(String time_name) {
                this.time_name = time_name;
            }

            public String getProject_count() {
                return project_count;
            }

            public void setProject_count(String project_count) {
                this.project_count = project_count;
            }
        }

        /**
         * One service_little entry; its id is a String even though the enclosing DataBean's id is
         * a long.
         */
        public static class ServiceLittleBean {
            private String id;
            private String name;
            private String price;
            private String timename;
            /**
             * timename and timename_min are two independent Strings; neither is derived from the
             * other.
             */
            private String timename_min;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTimename() {
                return timename;
            }

            public void setTimename(String timename) {
                this.timename = timename;
            }

            public String getTimename_min() {
                return timename_min;
            }

            public void setTimename_min(String timename_min) {
                this.timename_min = timename_min;
            }
        }
    }
}
