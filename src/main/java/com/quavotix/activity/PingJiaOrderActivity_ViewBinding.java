/*
 * Binds the activity's view fields to the views of its layout and clears them again. Each
 * constructor call finds every id in the source view and stores the view, cast to the field's
 * type, on the target; findRequiredViewAsType throws if a view is missing or of another type, with
 * the quoted field name in the message. unbind clears the stored target and then sets every field
 * to null, so view references are not kept past unbinding. ButterKnife.bind(this) in the activity
 * creates this object.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class PingJiaOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private PingJiaOrderActivity target;

  @UiThread
  public PingJiaOrderActivity_ViewBinding(PingJiaOrderActivity target) {
    // With only an activity, the window's decor view is the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaOrderActivity_ViewBinding(PingJiaOrderActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error thrown when R.id.btn_haoping is missing
    // or is not a LinearLayout; every line below follows the same pattern for its own id and type.
    target.btnHaoping = Utils.findRequiredViewAsType(source, R.id.btn_haoping, "field 'btnHaoping'", LinearLayout.class);
    target.btnZhongping = Utils.findRequiredViewAsType(source, R.id.btn_zhongping, "field 'btnZhongping'", LinearLayout.class);
    target.btnChaping = Utils.findRequiredViewAsType(source, R.id.btn_chaping, "field 'btnChaping'", LinearLayout.class);
    target.etPingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etPingjia'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    target.btnXingxing11 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing11, "field 'btnXingxing11'", ImageView.class);
    target.btnXingxing12 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing12, "field 'btnXingxing12'", ImageView.class);
    target.btnXingxing13 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing13, "field 'btnXingxing13'", ImageView.class);
    target.btnXingxing14 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing14, "field 'btnXingxing14'", ImageView.class);
    target.btnXingxing15 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing15, "field 'btnXingxing15'", ImageView.class);
    target.btnXingxing21 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing21, "field 'btnXingxing21'", ImageView.class);
    target.btnXingxing22 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing22, "field 'btnXingxing22'", ImageView.class);
    target.btnXingxing23 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing23, "field 'btnXingxing23'", ImageView.class);
    target.btnXingxing24 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing24, "field 'btnXingxing24'", ImageView.class);
    target.btnXingxing25 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing25, "field 'btnXingxing25'", ImageView.class);
    target.btnXingxing31 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing31, "field 'btnXingxing31'", ImageView.class);
    target.btnXingxing32 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing32, "field 'btnXingxing32'", ImageView.class);
    target.btnXingxing33 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing33, "field 'btnXingxing33'", ImageView.class);
    target.btnXingxing34 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing34, "field 'btnXingxing34'", ImageView.class);
    target.btnXingxing35 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing35, "field 'btnXingxing35'", ImageView.class);
    target.ivHaoping = Utils.findRequiredViewAsType(source, R.id.iv_haoping, "field 'ivHaoping'", ImageView.class);
    target.ivZhongping = Utils.findRequiredViewAsType(source, R.id.iv_zhongping, "field 'ivZhongping'", ImageView.class);
    target.ivChaping = Utils.findRequiredViewAsType(source, R.id.iv_chaping, "field 'ivChaping'", ImageView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PingJiaOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure further down still leaves this binding marked as
    // cleared.
    this.target = null;

    target.btnHaoping = null;
    target.btnZhongping = null;
    target.btnChaping = null;
    target.etPingjia = null;
    target.tvTextNum = null;
    target.recycleViewPic = null;
    target.btnXingxing11 = null;
    target.btnXingxing12 = null;
    target.btnXingxing13 = null;
    target.btnXingxing14 = null;
    target.btnXingxing15 = null;
    target.btnXingxing21 = null;
    target.btnXingxing22 = null;
    target.btnXingxing23 = null;
    target.btnXingxing24 = null;
    target.btnXingxing25 = null;
    target.btnXingxing31 = null;
    target.btnXingxing32 = null;
    target.btnXingxing33 = null;
    target.btnXingxing34 = null;
    target.btnXingxing35 = null;
    target.ivHaoping = null;
    target.ivZhongping = null;
    target.ivChaping = null;
    target.llPic = null;
  }
}
