/*
 * Binds FiveFragment's views by id. The constructor finds each required view in source, keeps it
 * in a field, and sets a debouncing click listener that forwards to target.onViewClicked, so one
 * method handles every click and tells them apart by view id. Only btn_xingyunchoujiang is also
 * stored on the fragment, as btnXinyunchoujiang. unbind undoes all of this once; a second unbind
 * throws.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class FiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private FiveFragment target;

  /**
   * This field and each view field after it keep a bound view only so that unbind can remove its
   * listener and drop the reference.
   */
  private View btnXingyunchoujiangView;

  private View btnYujingView;

  private View btnGuanzhuView;

  private View btnWodeqianbaoView;

  private View btnVipView;

  private View btnYaoqingView;

  private View btnDizhiView;

  private View btnTuiguanghoutaiView;

  private View btnKefuView;

  private View btnTousuView;

  private View btnPingjiaView;

  private View btnTuichuView;

  private View tvNameView;

  private View ivHeadView;

  private View llJifenView;

  private View btnYpuhuiquanView;

  private View btnSetView;

  private View btnTuangouView;

  private View btnCaozuoView;

  private View btnLlJifenView;

  private View btnLlRuzhuView;

  private View llTankuanView;

  private View btnFapiaoView;

  /**
   * source is the root searched for every id, and each id below must be present in it.
   */
  public FiveFragment_ViewBinding(final FiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method that
    // needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.btn_xingyunchoujiang, "field 'btnXinyunchoujiang' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is assigned to the fragment's field.
    target.btnXinyunchoujiang = Utils.castView(view, R.id.btn_xingyunchoujiang, "field 'btnXinyunchoujiang'", TextView.class);
    // Kept so that unbind can clear this view's listener.
    btnXingyunchoujiangView = view;
    // Clicks go through DebouncingOnClickListener, which drops a click that arrives right after
    // another, and then reach onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each id is bound only for its click: no fragment field is set, so the fragment
    // sees these views only as the v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_yujing, "method 'onViewClicked'");
    btnYujingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "method 'onViewClicked'");
    btnGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wodeqianbao, "method 'onViewClicked'");
    btnWodeqianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onViewClicked'");
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yaoqing, "method 'onViewClicked'");
    btnYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dizhi, "method 'onViewClicked'");
    btnDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuiguanghoutai, "method 'onViewClicked'");
    btnTuiguanghoutaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onViewClicked'");
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tousu, "method 'onViewClicked'");
    btnTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "method 'onViewClicked'");
    btnPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuichu, "method 'onViewClicked'");
    btnTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_name, iv_head and ll_jifen are bound the same way as the buttons, so their clicks also
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onViewClicked'");
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ypuhuiquan, "method 'onViewClicked'");
    btnYpuhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onViewClicked'");
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuangou, "method 'onViewClicked'");
    btnTuangouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_caozuo, "method 'onViewClicked'");
    btnCaozuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ll_jifen, "method 'onViewClicked'");
    btnLlJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ll_ruzhu, "method 'onViewClicked'");
    btnLlRuzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every binding follows the same steps of find, keep and listen, and unbind mirrors each one
    // with a listener reset and a null.
    view = Utils.findRequiredView(source, R.id.ll_tankuan, "method 'onViewClicked'");
    llTankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; its view is also the last one released in unbind.
    view = Utils.findRequiredView(source, R.id.btn_fapiao, "method 'onViewClicked'");
    btnFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set, so the binding no longer holds the fragment or its
   * views.
   */
  @Override
  public void unbind() {
    // Reads target into a local first, because the fragment's own field is still cleared below
    // after this.target is nulled.
    FiveFragment target = this.target;
    // A second call finds target null and throws here instead of failing on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only fragment field that the constructor assigned.
    target.btnXinyunchoujiang = null;

    // Each view's listener is removed before its field is dropped, so the view no longer reaches
    // the fragment through onViewClicked.
    btnXingyunchoujiangView.setOnClickListener(null);
    btnXingyunchoujiangView = null;
    btnYujingView.setOnClickListener(null);
    btnYujingView = null;
    btnGuanzhuView.setOnClickListener(null);
    btnGuanzhuView = null;
    btnWodeqianbaoView.setOnClickListener(null);
    btnWodeqianbaoView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    btnYaoqingView.setOnClickListener(null);
    btnYaoqingView = null;
    btnDizhiView.setOnClickListener(null);
    btnDizhiView = null;
    btnTuiguanghoutaiView.setOnClickListener(null);
    btnTuiguanghoutaiView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnTousuView.setOnClickListener(null);
    btnTousuView = null;
    btnPingjiaView.setOnClickListener(null);
    btnPingjiaView = null;
    btnTuichuView.setOnClickListener(null);
    btnTuichuView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    btnYpuhuiquanView.setOnClickListener(null);
    btnYpuhuiquanView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    btnTuangouView.setOnClickListener(null);
    btnTuangouView = null;
    btnCaozuoView.setOnClickListener(null);
    btnCaozuoView = null;
    btnLlJifenView.setOnClickListener(null);
    btnLlJifenView = null;
    btnLlRuzhuView.setOnClickListener(null);
    btnLlRuzhuView = null;
    llTankuanView.setOnClickListener(null);
    llTankuanView = null;
    btnFapiaoView.setOnClickListener(null);
    btnFapiaoView = null;
  }
}
