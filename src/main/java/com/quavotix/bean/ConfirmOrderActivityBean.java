/*
 * Response model for the order confirmation screen. data gathers the technician list, the project
 * with its extra items, the order address, the user's discount and a door_service value, and the
 * nested classes mirror that JSON nesting. Prices are strings throughout, while
 * UserDiscountBean.discount is a double, so any total built from them must parse the text first.
 */
package com.quavotix.bean;

import java.util.List;

public class ConfirmOrderActivityBean {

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
         * The technicians on the order; each entry has both its own id and a technician_id.
         */
        private List<TechniciansListBean> technicians_list;
        private ProjectInfoBean project_info;
        private AddressinfoBean addressinfo;
        private UserDiscountBean user_discount;
        /**
         * A single string, held next to the nested objects.
         */
        private String door_service;

        public List<TechniciansListBean> getTechnicians_list() {
            return technicians_list;
        }

        public void setTechnicians_list(List<TechniciansListBean> technicians_list) {
            this.technicians_list = technicians_list;
        }

        public ProjectInfoBean getProject_info() {
            return project_info;
        }

        public void setProject_info(ProjectInfoBean project_info) {
            this.project_info = project_info;
        }

        public AddressinfoBean getAddressinfo() {
            return addressinfo;
        }

        public void setAddressinfo(AddressinfoBean addressinfo) {
            this.addressinfo = addressinfo;
        }

        public UserDiscountBean getUser_discount() {
            return user_discount;
        }

        public void setUser_discount(UserDiscountBean user_discount) {
            this.user_discount = user_discount;
        }

        public String getDoor_service() {
            return door_service;
        }

        public void setDoor_service(String door_service) {
            this.door_service = door_service;
        }

        /**
         * One technician row, with a car_price kept apart from the project price.
         */
        public static class TechniciansListBean {
            private String id;
            private String technician_id;
            private String username;
            /**
             * Text like the other prices, so sums need parsing first. For example, "100.00" and
             * "20.00" give 120.0 after Double.parseDouble.
             */
            private String car_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTechnician_id() {
                return technician_id;
            }

            public void setTechnician_id(String technician_id) {
                this.technician_id = technician_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCar_price() {
                return car_price;
            }

            public void setCar_price(String car_price) {
                this.car_price = car_price;
            }
        }

        /**
         * The booked project: image, name, two duration labels and price, plus service_little, the
         * list of extra items with their own price, time label and name.
         */
        public static class ProjectInfoBean {
            private String service_image;
            private String service_name;
            /**
             * time_name and time_name_min are both text labels; neither is converted to a number
             * here.
             */
            private String time_name;
            private String price;
            private String time_name_min;
            /**
             * Null when the payload omits it, so check it before iterating.
             */
            private List<ServiceLittleBean> service_little;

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

            public String getTime_name_min() {
                return time_name_min;
            }

            public void setTime_name_min(String time_name_min) {
                this.time_name_min = time_name_min;
            }

            public List<ServiceLittleBean> getService_little() {
                return service_little;
            }

            public void setService_little(List<ServiceLittleBean> service_little) {
                this.service_little = service_little;
            }

            /**
             * One extra item of the project. name has only a getter, unlike price and
             * timename_min.
             */
            public static class ServiceLittleBean {
                private String price;
                private String timename_min;
                private String name;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getTimename_min() {
                    return timename_min;
                }

                public void setTimename_min(String timename_min) {
                    this.timename_min = timename_min;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * The address on the order, with its id, address, detail address, contact name and mobile.
         * It has the same fields as the address list entries but is a separate type.
         */
        public static class AddressinfoBean {
            private String id;
            private String address;
            private String detail_address;
            private String name;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

        /**
         * The user's discount: grade_id as text and discount as a number.
         */
        public static class UserDiscountBean {
            private String grade_id;
            /**
             * A double, unlike the string prices, so it needs no parsing; it reads 0.0 when not
             * set.
             */
            private double discount;

            public String getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(String grade_id) {
                this.grade_id = grade_id;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }
        }
    }
}
