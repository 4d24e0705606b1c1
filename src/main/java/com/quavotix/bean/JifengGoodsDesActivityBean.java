/*
 * Models a goods detail reply with a name, a points price, a sales count, a content body and a
 * list of image entries.
 */
package com.quavotix.bean;

import java.util.List;

public class JifengGoodsDesActivityBean {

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
        private String name;
        private String goods_score;
        /**
         * Sales and points are strings, so parse them before sorting or comparing, because text
         * order puts "9" after "10".
         */
        private String sales_num;
        /**
         * Content is a raw string, and any markup in it is left for the view to handle.
         */
        private String content;
        /**
         * Image entries are plain strings; the list is null until set, so check it before taking
         * its size or index 0.
         */
        private List<String> images_list;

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

        public String getSales_num() {
            return sales_num;
        }

        public void setSales_num(String sales_num) {
            this.sales_num = sales_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages_list() {
            return images_list;
        }

        public void setImages_list(List<String> images_list) {
            this.images_list = images_list;
        }
    }
}
