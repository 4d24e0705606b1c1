/*
 * Binds the refund-details activity's views by id into its fields, failing at once if any required
 * view is missing from the layout. Only the back button gets a click listener, which forwards to
 * the activity's onViewClicked. unbind must be called at most once: it clears every bound field,
 * detaches that listener and drops the activity reference.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class ApplyRefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings as already cleared,
   * so a second unbind throws.
   */
  private ApplyRefundDetailsActivity target;

  /**
   * Keeps the back button so unbind can remove the click listener that was attached to it.
   */
  private View view1212;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's full view tree.
   */
  public ApplyRefundDetailsActivity_ViewBinding(ApplyRefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundDetailsActivity_ViewBinding(final ApplyRefundDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if the view is absent; the
    // lookup throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view1212 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding, so onViewClicked is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are looked up and cast in one step, and none of them get listeners here.
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvKouMoney = Utils.findRequiredViewAsType(source, R.id.tv_kou_money, "field 'tvKouMoney'", TextView.class);
    target.tvBenren = Utils.findRequiredViewAsType(source, R.id.tv_benren, "field 'tvBenren'", TextView.class);
    target.ivSelectBenren = Utils.findRequiredViewAsType(source, R.id.iv_select_benren, "field 'ivSelectBenren'", ImageView.class);
    target.btnLlBenren = Utils.findRequiredViewAsType(source, R.id.btn_ll_benren, "field 'btnLlBenren'", LinearLayout.class);
    target.tvJishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tvJishi'", TextView.class);
    target.ivSelectJishi = Utils.findRequiredViewAsType(source, R.id.iv_select_jishi, "field 'ivSelectJishi'", ImageView.class);
    target.btnLlJishi = Utils.findRequiredViewAsType(source, R.id.btn_ll_jishi, "field 'btnLlJishi'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvTuiDes = Utils.findRequiredViewAsType(source, R.id.tv_tui_des, "field 'tvTuiDes'", TextView.class);
    target.btnComit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btnComit'", TextView.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    target.llShuangchuanPic = Utils.findRequiredViewAsType(source, R.id.ll_shuangchuan_pic, "field 'llShuangchuanPic'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", LinearLayout.class);
    target.tvJiaotongMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiaotong_money, "field 'tvJiaotongMoney'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
    target.tvWugongMoney = Utils.findRequiredViewAsType(source, R.id.tv_wugong_money, "field 'tvWugongMoney'", TextView.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", LinearLayout.class);
    target.tv1Bili = Utils.findRequiredViewAsType(source, R.id.tv_1_bili, "field 'tv1Bili'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field before nulling it, so the clearing below still has the activity to work on.
    ApplyRefundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be collected even while the activity object is still
    // alive.
    target.btnBack = null;
    target.tvTuiMoney = null;
    target.tvDes = null;
    target.tvPayMoney = null;
    target.tvKouMoney = null;
    target.tvBenren = null;
    target.ivSelectBenren = null;
    target.btnLlBenren = null;
    target.tvJishi = null;
    target.ivSelectJishi = null;
    target.btnLlJishi = null;
    target.etRemark = null;
    target.tvTextNum = null;
    target.tvTuiDes = null;
    target.btnComit = null;
    target.recycleViewPic = null;
    target.llShuangchuanPic = null;
    target.llItem1 = null;
    target.tvJiaotongMoney = null;
    target.llItem2 = null;
    target.tvWugongMoney = null;
    target.llItem3 = null;
    target.tv1Bili = null;

    // The anonymous listener holds the activity, so detaching it breaks that reference from the
    // view.
    view1212.setOnClickListener(null);
    view1212 = null;
  }
}
