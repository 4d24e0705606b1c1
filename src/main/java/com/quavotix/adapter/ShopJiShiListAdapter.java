/*
 * Reuses SearchJiShiListAdapter unchanged for a shop's technician list, passing only the list and
 * context on to its constructor.
 */
package com.quavotix.adapter;

import android.content.Context;

import com.quavotix.bean.ClassifyListActivityBean;

import java.util.List;

/**
 * 店铺技师列表，行与搜索技师相同
 */
public class ShopJiShiListAdapter extends SearchJiShiListAdapter {

    public ShopJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> list, Context context) {
        super(list, context);
    }
}
