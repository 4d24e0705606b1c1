/*
 * Binds ChongzhiZhekouActivity's views. The constructor finds each id in the source view and
 * assigns the activity field. Clicks on btn_back, btn_weixin, btn_zhifubao and btn_pay go to
 * target.onViewClicked through debouncing listeners, and the other eight views are bound without
 * listeners. unbind() nulls all twelve fields, removes the four listeners, and throws if it is
 * called a second time.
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

public class ChongzhiZhekouActivity_ViewBinding implements Unbinder {
  private ChongzhiZhekouActivity target;

  /**
   * The four *View fields keep the clicked views so unbind can detach their listeners after
   * nulling the activity fields.
   */
  private View btnBackView;

  private View btnWeixinView;

  private View btnZhifubaoView;

  private View btnPayView;

  public ChongzhiZhekouActivity_ViewBinding(ChongzhiZhekouActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhiZhekouActivity_ViewBinding(final ChongzhiZhekouActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_back is missing; the description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast fails if the layout's recycleView is not a NoScrollRecycleView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", NoScrollRecycleView.class);
    target.ivPaySate1 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate1, "field 'ivPaySate1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    btnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPaySate2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate2, "field 'ivPaySate2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
    target.btnZhifubao = Utils.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'", LinearLayout.class);
    btnZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mJishiIdEt = Utils.findRequiredViewAsType(source, R.id.mJishiIdEt, "field 'mJishiIdEt'", EditText.class);
    // No click listener is set on mJishSearchBtn here.
    target.mJishSearchBtn = Utils.findRequiredViewAsType(source, R.id.mJishSearchBtn, "field 'mJishSearchBtn'", ImageView.class);
    target.mJishiRoot = Utils.findRequiredViewAsType(source, R.id.mJishiRoot, "field 'mJishiRoot'", LinearLayout.class);
    target.mJishiImg = Utils.findRequiredViewAsType(source, R.id.mJishiImg, "field 'mJishiImg'", ImageView.class);
    target.mJishiName = Utils.findRequiredViewAsType(source, R.id.mJishiName, "field 'mJishiName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChongzhiZhekouActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recycleView = null;
    target.ivPaySate1 = null;
    target.btnWeixin = null;
    target.ivPaySate2 = null;
    target.btnZhifubao = null;
    target.btnPay = null;
    target.mJishiIdEt = null;
    target.mJishSearchBtn = null;
    target.mJishiRoot = null;
    target.mJishiImg = null;
    target.mJishiName = null;

    // Detaching the listeners releases the activity that the anonymous listeners captured.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnWeixinView.setOnClickListener(null);
    btnWeixinView = null;
    btnZhifubaoView.setOnClickListener(null);
    btnZhifubaoView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
