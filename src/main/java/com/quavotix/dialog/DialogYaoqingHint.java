/*
 * A full-screen popup summarising one invited member from dataBean: a circular avatar via
 * GlideUtil, the name, the invite time, the total money, and the order and invite counts with unit
 * suffixes. Confirm forwards the button view to the listener but does not close the popup. A touch
 * on the background does dismiss it.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;
import com.quavotix.bean.MineTeamActivityBean;
import com.quavotix.utils.Glide.GlideUtil;

public class DialogYaoqingHint extends PopupWindow {
    public interface setOnDialogClickListener {
        void onClick(View view);
    }

    /**
     * dataBean must be non-null, because its getters are called directly while the constructor
     * runs.
     */
    public DialogYaoqingHint(Context context, MineTeamActivityBean.DataBeanX.ListBean.DataBean dataBean, setOnDialogClickListener onDialogClick) {

        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pw_dialog_yaoqing, null);

        ImageView headImage = contentView.findViewById(R.id.iv_head);

        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvTime = contentView.findViewById(R.id.tv_time);
        TextView tvMoney = contentView.findViewById(R.id.tv_money);
        TextView tvOrderNum = contentView.findViewById(R.id.tv_order_num);
        TextView tvRenNum = contentView.findViewById(R.id.tv_ren_num);

        GlideUtil.ShowCircleImg(context,dataBean.getAvatar(),headImage);

        tvName.setText(dataBean.getUsername());
        // Each value gets a fixed prefix or suffix. For example, an order count of 3 becomes "3单",
        // an invite count of 5 becomes "5人" and a total of 12.5 becomes "¥12.5".
        tvTime.setText("邀请时间："+dataBean.getCreatetime());
        tvMoney.setText("¥"+dataBean.getTotal_money());
        tvOrderNum.setText(dataBean.getOrder_count()+"单");
        tvRenNum.setText(dataBean.getInvite_count()+"人");

        TextView pw_dialog_confirm = contentView.findViewById(R.id.pw_dialog_confirm);

        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other popups here, this handler does not call dismiss, so the popup
                // stays open unless the listener closes it.
                onDialogClick.onClick(v);
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //点击外部消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A background touch is consumed and closes the popup, so it is the only built-in
                // way to close it.
                dismiss();
                return true;
            }
        });

    }
}
