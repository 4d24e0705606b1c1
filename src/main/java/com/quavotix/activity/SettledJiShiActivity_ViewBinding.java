/*
 * Binds the views of SettledJiShiActivity's form to the activity and routes its clicks. The form
 * covers name, sex, age, phone, address, experience, text fields with counters, four picture slots
 * with delete icons, two lists, city, an item called renzheng and a submit button. The constructor
 * looks up each required view under a root, casts it and stores it in an activity field. For
 * clickable views it also keeps the view here and attaches a debouncing listener that calls the
 * activity's single onViewClicked. unbind reverses this once by nulling the activity fields and
 * detaching every stored listener.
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

public class SettledJiShiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Null after unbind, which is what makes a repeated unbind
   * call throw.
   */
  private SettledJiShiActivity target;

  /**
   * The ten View fields hold the clickable views only, each non-null from a completed constructor
   * until unbind, which needs them to remove the listeners.
   */
  private View view7f09007d;

  private View view7f0900f1;

  private View view7f09007b;

  private View view7f0900b1;

  private View view7f0900b2;

  private View view7f0900b3;

  private View view7f0900b0;

  private View view7f09008c;

  private View view7f090087;

  private View view7f0900ea;

  public SettledJiShiActivity_ViewBinding(SettledJiShiActivity target) {
    // Lookups run against the window's decor view, so the content view must be in place before
    // this constructor, or the first missing id raises an exception.
    this(target, target.getWindow().getDecorView());
  }

  public SettledJiShiActivity_ViewBinding(final SettledJiShiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with an exception that quotes the
    // description string. Binding stops at the first failure, and the fields after it stay unset.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f09007d = view;
    // Like every listener here it calls the same onViewClicked, so the activity must branch on v's
    // id. Rapid repeated clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound through findRequiredViewAsType alone, such as this list and the text inputs that
    // follow, get no click routing from this class.
    target.recycleViewAddress = Utils.findRequiredViewAsType(source, R.id.recycleView_address, "field 'recycleViewAddress'", NoScrollRecycleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btn_sex, "field 'btnSex'", LinearLayout.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_age, "field 'btnAge' and method 'onViewClicked'");
    target.btnAge = Utils.castView(view, R.id.btn_age, "field 'btnAge'", LinearLayout.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // tvExperience is looked up and cast as EditText, so the activity field has to accept an
    // EditText even though its name starts with tv.
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", EditText.class);
    // btnWorkExperience is stored as a field only and gets no listener here, unlike the other btn
    // views in this class.
    target.btnWorkExperience = Utils.findRequiredViewAsType(source, R.id.btn_work_experience, "field 'btnWorkExperience'", LinearLayout.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    // The four RoundImageView picture slots, starting with this one, each forward clicks to
    // onViewClicked, so the handler must use the id to tell which slot was tapped.
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan' and method 'onViewClicked'");
    target.btnIvShenfenzhengFan = Utils.castView(view, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan'", RoundImageView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng' and method 'onViewClicked'");
    target.btnIvShenfenzhengZheng = Utils.castView(view, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng'", RoundImageView.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng' and method 'onViewClicked'");
    target.btnIvZigezheng = Utils.castView(view, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng'", RoundImageView.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_jiankangzheng, "field 'btnIvJiankangzheng' and method 'onViewClicked'");
    target.btnIvJiankangzheng = Utils.castView(view, R.id.btn_iv_jiankangzheng, "field 'btnIvJiankangzheng'", RoundImageView.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleViewShenghuozhao = Utils.findRequiredViewAsType(source, R.id.recycleView_shenghuozhao, "field 'recycleViewShenghuozhao'", NoScrollRecycleView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    // The submit view is bound like the other buttons, so its taps are also subject to debouncing.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", LinearLayout.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "field 'btnRenzheng' and method 'onViewClicked'");
    target.btnRenzheng = Utils.castView(view, R.id.btn_renzheng, "field 'btnRenzheng'", LinearLayout.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four mDel image views are bound as fields only. This class attaches no click handlers to
    // them.
    target.mDelZhengmian = Utils.findRequiredViewAsType(source, R.id.mDelZhengmian, "field 'mDelZhengmian'", ImageView.class);
    target.mDelFanmian = Utils.findRequiredViewAsType(source, R.id.mDelFanmian, "field 'mDelFanmian'", ImageView.class);
    target.mDelZige = Utils.findRequiredViewAsType(source, R.id.mDelZige, "field 'mDelZige'", ImageView.class);
    target.mDelJiankang = Utils.findRequiredViewAsType(source, R.id.mDelJiankang, "field 'mDelJiankang'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettledJiShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, in the same order, so the activity
    // holds no view references after unbind.
    target.btnBack = null;
    target.recycleViewAddress = null;
    target.etName = null;
    target.tvSex = null;
    target.btnSex = null;
    target.tvAge = null;
    target.btnAge = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvExperience = null;
    target.btnWorkExperience = null;
    target.etContext = null;
    target.tvTextNum = null;
    target.btnIvShenfenzhengFan = null;
    target.btnIvShenfenzhengZheng = null;
    target.btnIvZigezheng = null;
    target.btnIvJiankangzheng = null;
    target.recycleViewShenghuozhao = null;
    target.etRemark = null;
    target.tvRemarkNum = null;
    target.btnComit = null;
    target.tvCity = null;
    target.btnCity = null;
    target.tvRenzheng = null;
    target.btnRenzheng = null;
    target.mDelZhengmian = null;
    target.mDelFanmian = null;
    target.mDelZige = null;
    target.mDelJiankang = null;

    // Detaching each listener drops its captured reference to target. Each stored view is nulled
    // right after, leaving this binding empty.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
