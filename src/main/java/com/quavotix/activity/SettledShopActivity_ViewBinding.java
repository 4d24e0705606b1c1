/*
 * Wires SettledShopActivity's fields to views in its layout and sends taps on nine of those views
 * to the activity's single onViewClicked handler. The constructor looks up each id under a root
 * view, casts the view to the field's declared type and stores it on the target. Clickable views
 * are also kept in this object's own fields. unbind() undoes both steps: it clears the activity's
 * view fields and then detaches each kept listener. It may be called only once per binding.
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

public class SettledShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to mark that the bindings were
   * already cleared.
   */
  private SettledShopActivity target;

  /**
   * Each of these holds the same view that is assigned to the matching target field, so unbind can
   * still remove its listener after the target's field has been nulled.
   */
  private View backClickView;
  private View tuanduiJingyanClickView;
  private View shifouchongshiguoClickView;
  private View shenfenzhengFanClickView;
  private View shenfenzhengZhengClickView;
  private View zigezhengClickView;
  private View comitClickView;
  private View cityClickView;
  private View renzhengClickView;

  /**
   * Binds against the activity's decor view, so the activity's layout must already be set. Any id
   * missing from it makes construction fail.
   */
  public SettledShopActivity_ViewBinding(SettledShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout order. If one throws, nothing is rolled back: views bound before it stay
   * assigned and their listeners stay attached.
   */
  public SettledShopActivity_ViewBinding(final SettledShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws if the view is not an ImageView. A layout change therefore fails here
    // instead of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been reset on the main thread, so a double tap does not call onViewClicked twice. The
    // listener captures target and keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views call this same method, so the activity must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Plain bindings like this one attach no listener, so they need no matching click-view field.
    target.recycleViewAddress = Utils.findRequiredViewAsType(source, R.id.recycleView_address, "field 'recycleViewAddress'", NoScrollRecycleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvTuanduijingyan = Utils.findRequiredViewAsType(source, R.id.tv_tuanduijingyan, "field 'tvTuanduijingyan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuandui_jingyan, "field 'btnTuanduiJingyan' and method 'onViewClicked'");
    target.btnTuanduiJingyan = Utils.castView(view, R.id.btn_tuandui_jingyan, "field 'btnTuanduiJingyan'", LinearLayout.class);
    tuanduiJingyanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShifoucongshiguo = Utils.findRequiredViewAsType(source, R.id.tv_shifoucongshiguo, "field 'tvShifoucongshiguo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shifouchongshiguo, "field 'btnShifouchongshiguo' and method 'onViewClicked'");
    target.btnShifouchongshiguo = Utils.castView(view, R.id.btn_shifouchongshiguo, "field 'btnShifouchongshiguo'", LinearLayout.class);
    shifouchongshiguoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan' and method 'onViewClicked'");
    target.btnIvShenfenzhengFan = Utils.castView(view, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan'", RoundImageView.class);
    shenfenzhengFanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng' and method 'onViewClicked'");
    target.btnIvShenfenzhengZheng = Utils.castView(view, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng'", RoundImageView.class);
    shenfenzhengZhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng' and method 'onViewClicked'");
    target.btnIvZigezheng = Utils.castView(view, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng'", RoundImageView.class);
    zigezhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    comitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", LinearLayout.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "field 'btnRenzheng' and method 'onViewClicked'");
    target.btnRenzheng = Utils.castView(view, R.id.btn_renzheng, "field 'btnRenzheng'", LinearLayout.class);
    renzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three image views are bound without a click listener, so this class never sends their
    // taps to onViewClicked.
    target.mDelZhengmian = Utils.findRequiredViewAsType(source, R.id.mDelZhengmian, "field 'mDelZhengmian'", ImageView.class);
    target.mDelFanmian = Utils.findRequiredViewAsType(source, R.id.mDelFanmian, "field 'mDelFanmian'", ImageView.class);
    target.mDelYingye = Utils.findRequiredViewAsType(source, R.id.mDelYingye, "field 'mDelYingye'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettledShopActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call fails at the check above even if a step
    // below throws.
    this.target = null;

    // Nulling the fields stops the activity from holding views of a torn-down layout. Code that
    // reads them after unbind gets a NullPointerException.
    target.btnBack = null;
    target.recycleViewAddress = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAddress = null;
    target.tvTuanduijingyan = null;
    target.btnTuanduiJingyan = null;
    target.tvShifoucongshiguo = null;
    target.btnShifouchongshiguo = null;
    target.btnIvShenfenzhengFan = null;
    target.btnIvShenfenzhengZheng = null;
    target.btnIvZigezheng = null;
    target.etRemark = null;
    target.tvRemarkNum = null;
    target.btnComit = null;
    target.tvCity = null;
    target.btnCity = null;
    target.etShopName = null;
    target.tvRenzheng = null;
    target.btnRenzheng = null;
    target.mDelZhengmian = null;
    target.mDelFanmian = null;
    target.mDelYingye = null;

    // Removing each listener cuts the view's reference to the activity. Dropping the field
    // afterwards means this binding keeps no views either.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tuanduiJingyanClickView.setOnClickListener(null);
    tuanduiJingyanClickView = null;
    shifouchongshiguoClickView.setOnClickListener(null);
    shifouchongshiguoClickView = null;
    shenfenzhengFanClickView.setOnClickListener(null);
    shenfenzhengFanClickView = null;
    shenfenzhengZhengClickView.setOnClickListener(null);
    shenfenzhengZhengClickView = null;
    zigezhengClickView.setOnClickListener(null);
    zigezhengClickView = null;
    comitClickView.setOnClickListener(null);
    comitClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    renzhengClickView.setOnClickListener(null);
    renzhengClickView = null;
  }
}
