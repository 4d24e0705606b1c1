/*
 * Wires every annotated field of PingJiaCenterActivity to its view in a given root and releases
 * those references on unbind. The two-argument constructor looks up each id under the source view
 * and assigns the result straight into the activity's fields; the one-argument form uses the
 * activity window's decor view as that root. unbind clears the stored target first, then nulls
 * each field, so a second call fails at once rather than running again.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class PingJiaCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind and doubles as the
   * already-cleared marker.
   */
  private PingJiaCenterActivity target;

  /**
   * Looks views up from the whole window, so the activity's content must already be set when this
   * runs.
   */
  public PingJiaCenterActivity_ViewBinding(PingJiaCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup checks that the id exists under source and that the view has the requested class;
   * otherwise it throws, and the quoted field description names the offending field in the error.
   */
  public PingJiaCenterActivity_ViewBinding(PingJiaCenterActivity target, View source) {
    this.target = target;

    target.btnHaoping = Utils.findRequiredViewAsType(source, R.id.btn_haoping, "field 'btnHaoping'", LinearLayout.class);
    target.btnZhongping = Utils.findRequiredViewAsType(source, R.id.btn_zhongping, "field 'btnZhongping'", LinearLayout.class);
    target.btnChaping = Utils.findRequiredViewAsType(source, R.id.btn_chaping, "field 'btnChaping'", LinearLayout.class);
    target.etPingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etPingjia'", EditText.class);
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
    // llPjLayout is declared as a plain View, so the untyped lookup is used with no class check.
    target.llPjLayout = Utils.findRequiredView(source, R.id.ll_pjLayout, "field 'llPjLayout'");
  }

  /**
   * Must be called at most once per instance; afterwards the target no longer holds view
   * references through these fields.
   */
  @Override
  public void unbind() {
    PingJiaCenterActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity stops referencing its views once bindings are
    // cleared.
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
    target.llPjLayout = null;
  }
}
