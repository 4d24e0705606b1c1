package com.quavotix.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quavotix.bean.ClassifyListActivityBean;

import java.util.List;

/**
 * 我关注的技师，行与搜索技师相同，服务中的技师显示剩余服务时间
 */
public class MyGuanzhuJiShiListAdapter extends SearchJiShiListAdapter {

    /**
     * A second reference to the same list handed to the superclass, kept so this subclass can read
     * the bean for a position.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList;

    /**
     * Passes the list up to SearchJiShiListAdapter and keeps its own reference to the same list
     * object.
     */
    public MyGuanzhuJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> list, Context context) {
        super(list, context);
        this.mList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchJiShiListAdapter.ViewHolder holder, int position) {
        // The superclass binds the row first. The time text is replaced afterwards only when both
        // conditions hold, so in every other case the superclass's text is left as it is.
        super.onBindViewHolder(holder, position);
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        // Literal-first equals makes a null is_can_appointment count as not matching, and the null
        // check keeps "null" out of the label.
        if ("2".equals(bean.getIs_can_appointment()) && bean.getCountdown_service() != null) {
            holder.tvYueTime.setText("剩余服务时间" + bean.getCountdown_service());
        }
    }
}
