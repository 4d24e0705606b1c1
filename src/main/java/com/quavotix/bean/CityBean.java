package com.quavotix.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A city of the picker list; the index bar sorts and groups it by the pinyin of its name.
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;
    private String cityId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
