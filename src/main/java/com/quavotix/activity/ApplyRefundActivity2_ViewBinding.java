/*
 * Looks up each view that the refund screen's activity needs in an inflated layout, checks it
 * against its expected widget type and stores it in the activity's fields. Taps on four of those
 * views are routed to the activity's single onViewClicked method. Those four clickable views are
 * also held here, so unbind can later null every activity field and detach their listeners.
 * Binding happens all at once in the constructor, and unbind may run only once after it.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class ApplyRefundActivity2_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled in. It is set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private ApplyRefundActivity2 target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in
   * target.btnBack.
   */
  private View btnBackView;

  private View btnLlBenrenView;

  private View btnLlJishiView;

  private View btnComitView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ApplyRefundActivity2_ViewBinding(ApplyRefundActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it to call onViewClicked.
   */
  public ApplyRefundActivity2_ViewBinding(final ApplyRefundActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent from source, so a layout mismatch fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView fails with the quoted field name if the found view is not an ImageView.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores repeat taps that arrive before clicks are re-enabled on the
    // main thread, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and type check in
    // one call, and no extra reference is kept.
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvKouMoney = Utils.findRequiredViewAsType(source, R.id.tv_kou_money, "field 'tvKouMoney'", TextView.class);
    target.tvBenren = Utils.findRequiredViewAsType(source, R.id.tv_benren, "field 'tvBenren'", TextView.class);
    target.ivSelectBenren = Utils.findRequiredViewAsType(source, R.id.iv_select_benren, "field 'ivSelectBenren'", ImageView.class);
    // The two selectable rows and the submit button follow the same pattern as btnBack. The view
    // is stored on the activity and kept here, and its clicks go to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_ll_benren, "field 'btnLlBenren' and method 'onViewClicked'");
    target.btnLlBenren = Utils.castView(view, R.id.btn_ll_benren, "field 'btnLlBenren'", LinearLayout.class);
    btnLlBenrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tvJishi'", TextView.class);
    target.ivSelectJishi = Utils.findRequiredViewAsType(source, R.id.iv_select_jishi, "field 'ivSelectJishi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_ll_jishi, "field 'btnLlJishi' and method 'onViewClicked'");
    target.btnLlJishi = Utils.castView(view, R.id.btn_ll_jishi, "field 'btnLlJishi'", LinearLayout.class);
    btnLlJishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvTuiDes = Utils.findRequiredViewAsType(source, R.id.tv_tui_des, "field 'tvTuiDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view must be a NoScrollRecycleView, and a plain RecyclerView in the layout would fail
    // the cast.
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
    ApplyRefundActivity2 target = this.target;
    // A second unbind call fails here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Dropping these references keeps the activity from holding on to the layout's views after
    // unbinding.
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

    // Each listener holds the captured activity. Removing the listeners stops the views from
    // keeping the activity reachable, and nulling the fields releases the views from this binding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLlBenrenView.setOnClickListener(null);
    btnLlBenrenView = null;
    btnLlJishiView.setOnClickListener(null);
    btnLlJishiView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
