/*
 * Models a reply that lists points orders, each giving an id, an order number, a status, and the
 * item's image, name, points cost and quantity.
 */
package com.quavotix.bean;

import java.util.List;

public class JIfenOrderListActivityBean {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only id can be set in code; every other field has just a getter and stays null unless
         * filled by reflection.
         */
        public static class ListBean {
            private String id;
            private String order_sn;
            private String status;
            private String goods_img;
            private String goods_name;
            /**
             * Cost and quantity are both strings, so a line total such as 150 points times 2 items
             * gives 300 only after both are parsed to numbers.
             */
            private String goods_score;
            private String goods_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStatus() {
                return status;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_score() {
                return goods_score;
            }

            public String getGoods_num() {
                return goods_num;
            }
        }
    }
}
