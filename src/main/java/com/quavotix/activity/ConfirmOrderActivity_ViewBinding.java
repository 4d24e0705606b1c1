/*
 * Binds a ConfirmOrderActivity's views to its fields and routes taps from twelve of them to the
 * activity's single onViewClicked(View) handler, using ButterKnife's lookup helpers. The
 * constructor finds each view by resource id in the source tree and casts it into the matching
 * field. For each clickable view it also keeps a private reference, so the listener can be removed
 * later. unbind() may run only once: it nulls the activity's fields, detaches every listener set
 * here and drops its own references. Construction must happen after the layout holding all these
 * ids is in place, because every lookup is required.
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
import com.quavotix.view.RoundImageView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared, and that is what makes a
   * repeated unbind() throw.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of these keeps the exact view a click listener was set on, apart from the activity's
   * typed field, so unbind() can still detach the listener after the activity field has been
   * nulled.
   */
  private View btnBackView;
  private View btnAddressView;
  private View btnServerTimeView;
  private View btnJishiView;
  private View btnJianView;
  private View btnJiaView;
  private View btnYouhuiquanView;
  private View btnCheckView;
  private View btnXuanzeView;
  private View btnFuwuxieyiView;
  private View btnPayView;
  private View btnYunfeiView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content must already be set or the required lookups fail.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source, and the quoted text names the
   * field and method in that error; castView likewise throws if the view is not of the stated
   * class. The first failure stops binding, leaving every later field unset.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved in its
    // private holder, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener lets only one doClick run for a burst of rapid taps. All twelve
    // listeners forward the tapped view to the same handler, which therefore has to tell them
    // apart by the view itself, for instance its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with a combined find-and-cast and get no listener and no
    // private holder.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id tv_time fills the field tvTime1; the names differ, so trace this view by its
    // id.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_server_time, "field 'btnServerTime' and method 'onViewClicked'");
    target.btnServerTime = Utils.castView(view, R.id.btn_server_time, "field 'btnServerTime'", LinearLayout.class);
    btnServerTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jishi, "field 'btnJishi' and method 'onViewClicked'");
    target.btnJishi = Utils.castView(view, R.id.btn_jishi, "field 'btnJishi'", LinearLayout.class);
    btnJishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerTimes = Utils.findRequiredViewAsType(source, R.id.tv_server_times, "field 'tvServerTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // btnJian and btnJia below are ImageViews, each wired to the same handler as every other
    // button.
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = Utils.castView(view, R.id.btn_jian, "field 'btnJian'", ImageView.class);
    btnJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiadan = Utils.findRequiredViewAsType(source, R.id.tv_xiadan, "field 'tvXiadan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = Utils.castView(view, R.id.btn_jia, "field 'btnJia'", ImageView.class);
    btnJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
    target.tvYunfeiMoney = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_money, "field 'tvYunfeiMoney'", TextView.class);
    target.tvYouhuiquanMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_money, "field 'tvYouhuiquanMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_youhuiquan, "field 'btnYouhuiquan' and method 'onViewClicked'");
    target.btnYouhuiquan = Utils.castView(view, R.id.btn_youhuiquan, "field 'btnYouhuiquan'", LinearLayout.class);
    btnYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhekouMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_money, "field 'tvZhekouMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", ImageView.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaojiMoney = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_money, "field 'tvXiaojiMoney'", TextView.class);
    // etRemark is bound as an EditText; if the layout holds a different widget type at et_remark,
    // the cast fails when binding.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xuanze, "field 'btnXuanze' and method 'onViewClicked'");
    target.btnXuanze = Utils.castView(view, R.id.btn_xuanze, "field 'btnXuanze'", ImageView.class);
    btnXuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi' and method 'onViewClicked'");
    // btnFuwuxieyi and btnPay are TextViews yet clickable like the image and layout buttons; the
    // handler receives only a View, so it need not know the type.
    target.btnFuwuxieyi = Utils.castView(view, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi'", TextView.class);
    btnFuwuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShiPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_shi_paymoney, "field 'tvShiPaymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.llItemZhekou = Utils.findRequiredViewAsType(source, R.id.ll_item_zhekou, "field 'llItemZhekou'", LinearLayout.class);
    target.tvYouZhe = Utils.findRequiredViewAsType(source, R.id.tv_you_zhe, "field 'tvYouZhe'", TextView.class);
    // The view at recycle_xiaoxiang must be a NoScrollRecycleView or a subclass, or the typed
    // lookup throws.
    target.recycleXiaoxiang = Utils.findRequiredViewAsType(source, R.id.recycle_xiaoxiang, "field 'recycleXiaoxiang'", NoScrollRecycleView.class);
    target.llXiaoxiang = Utils.findRequiredViewAsType(source, R.id.ll_xiaoxiang, "field 'llXiaoxiang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yunfei, "field 'btnYunfei' and method 'onViewClicked'");
    target.btnYunfei = Utils.castView(view, R.id.btn_yunfei, "field 'btnYunfei'", LinearLayout.class);
    btnYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaojiTimes = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_times, "field 'tvXiaojiTimes'", TextView.class);
    target.tvServerMoneyXoap = Utils.findRequiredViewAsType(source, R.id.tv_server_money_xoap, "field 'tvServerMoneyXoap'", TextView.class);
    target.llXiaoxiangHeji = Utils.findRequiredViewAsType(source, R.id.ll_xiaoxiang_heji, "field 'llXiaoxiangHeji'", LinearLayout.class);
    // This id is named mJishiName, the same as its field, unlike the snake_case ids above.
    target.mJishiName = Utils.findRequiredViewAsType(source, R.id.mJishiName, "field 'mJishiName'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views; the views themselves stay
    // in the window until it is torn down.
    target.btnBack = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.btnAddress = null;
    target.tvTime1 = null;
    target.btnServerTime = null;
    target.btnJishi = null;
    target.ivHead = null;
    target.tvServerName = null;
    target.tvServerTimes = null;
    target.tvMoney = null;
    target.btnJian = null;
    target.tvXiadan = null;
    target.btnJia = null;
    target.llItem = null;
    target.tvServerMoney = null;
    target.tvYunfeiMoney = null;
    target.tvYouhuiquanMoney = null;
    target.btnYouhuiquan = null;
    target.tvZhekouMoney = null;
    target.btnCheck = null;
    target.tvXiaojiMoney = null;
    target.etRemark = null;
    target.tvTextNum = null;
    target.btnXuanze = null;
    target.btnFuwuxieyi = null;
    target.tvShiPaymoney = null;
    target.btnPay = null;
    target.llBottom = null;
    target.tvZhekou = null;
    target.llItemZhekou = null;
    target.tvYouZhe = null;
    target.recycleXiaoxiang = null;
    target.llXiaoxiang = null;
    target.btnYunfei = null;
    target.tvXiaojiTimes = null;
    target.tvServerMoneyXoap = null;
    target.llXiaoxiangHeji = null;
    target.mJishiName = null;

    // Each anonymous listener captured the final target, so clearing it removes the view's path
    // back to the activity; the holder is then nulled. These calls rely on the constructor having
    // filled every holder.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnServerTimeView.setOnClickListener(null);
    btnServerTimeView = null;
    btnJishiView.setOnClickListener(null);
    btnJishiView = null;
    btnJianView.setOnClickListener(null);
    btnJianView = null;
    btnJiaView.setOnClickListener(null);
    btnJiaView = null;
    btnYouhuiquanView.setOnClickListener(null);
    btnYouhuiquanView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnXuanzeView.setOnClickListener(null);
    btnXuanzeView = null;
    btnFuwuxieyiView.setOnClickListener(null);
    btnFuwuxieyiView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnYunfeiView.setOnClickListener(null);
    btnYunfeiView = null;
  }
}
