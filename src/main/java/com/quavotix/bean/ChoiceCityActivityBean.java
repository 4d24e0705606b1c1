/*
 * Response model for picking a city: data holds two lists, hot cities and all cities, and each
 * entry has a name and a city_id. The two entry classes have the same fields but are separate
 * types. Code that treats both lists alike must read each one on its own or copy entries across.
 */
package com.quavotix.bean;

import java.util.List;

public class ChoiceCityActivityBean {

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
         * Hot cities are kept apart from the full list. Either list is null when the payload omits
         * it.
         */
        private List<HotCitylistBean> hot_citylist;
        private List<CitylistBean> citylist;

        public List<HotCitylistBean> getHot_citylist() {
            return hot_citylist;
        }

        public void setHot_citylist(List<HotCitylistBean> hot_citylist) {
            this.hot_citylist = hot_citylist;
        }

        public List<CitylistBean> getCitylist() {
            return citylist;
        }

        public void setCitylist(List<CitylistBean> citylist) {
            this.citylist = citylist;
        }

        /**
         * city_id is a string, so ids must be compared with equals; == would compare references.
         */
        public static class HotCitylistBean {
            private String name;
            private String city_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }
        }

        public static class CitylistBean {
            private String name;
            private String city_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }
        }
    }
}
