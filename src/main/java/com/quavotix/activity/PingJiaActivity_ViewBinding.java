/*
 * Binds the review screen's views to the fields of a PingJiaActivity, and sends clicks on the
 * fifteen star images, the submit text view and the three rating layouts to its single
 * onViewClicked(View) handler. The constructor finds each id under a source view, casts it to the
 * field's type and stores it on the target. Each clickable view is also kept in a field here so
 * unbind can later remove its listener. unbind may run only once: it nulls the target's fields,
 * then clears every listener and local reference.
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

/**
 * Unbinder lets the owning activity drop every view reference and click listener set up by the
 * constructor, in one call.
 */
public class PingJiaActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind sees null and
   * throws.
   */
  private PingJiaActivity target;

  /**
   * Each clickable view is held here as well as in the target's field, because unbind nulls the
   * target's fields first and still needs these views to remove their listeners.
   */
  private View btnXingxing11View;

  private View btnXingxing12View;

  private View btnXingxing13View;

  private View btnXingxing14View;

  private View btnXingxing15View;

  private View btnXingxing21View;

  private View btnXingxing22View;

  private View btnXingxing23View;

  private View btnXingxing24View;

  private View btnXingxing25View;

  private View btnXingxing31View;

  private View btnXingxing32View;

  private View btnXingxing33View;

  private View btnXingxing34View;

  private View btnXingxing35View;

  private View btnComitView;

  private View btnHaopingView;

  private View btnZhongpingView;

  private View btnChapingView;

  /**
   * Uses the activity's window decor view as the search root, so any id in the inflated layout can
   * be found from it.
   */
  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required lookup: if an id is missing from source, or its view has the
   * wrong type, binding fails at once instead of leaving a null field to fail later in the
   * activity.
   */
  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    View view;
    // These six views get no listener, so a single lookup that also casts is enough; nothing about
    // them has to be kept for unbind.
    target.etPingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etPingjia'", EditText.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.ivHaoping = Utils.findRequiredViewAsType(source, R.id.iv_haoping, "field 'ivHaoping'", ImageView.class);
    target.ivZhongping = Utils.findRequiredViewAsType(source, R.id.iv_zhongping, "field 'ivZhongping'", ImageView.class);
    target.ivChaping = Utils.findRequiredViewAsType(source, R.id.iv_chaping, "field 'ivChaping'", ImageView.class);
    // Clickable views take two steps, find and then cast, because the uncast View is also needed
    // for the listener and for btnXingxing11View. The description string names both the field and
    // the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.btn_xingxing11, "field 'btnXingxing11' and method 'onViewClicked'");
    target.btnXingxing11 = Utils.castView(view, R.id.btn_xingxing11, "field 'btnXingxing11'", ImageView.class);
    btnXingxing11View = view;
    // Every clickable view shares one handler, onViewClicked(v), which has to tell them apart by
    // v's id. DebouncingOnClickListener drops a repeat tap that arrives while an earlier tap is
    // still being handled, so quick double taps do not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing12, "field 'btnXingxing12' and method 'onViewClicked'");
    target.btnXingxing12 = Utils.castView(view, R.id.btn_xingxing12, "field 'btnXingxing12'", ImageView.class);
    btnXingxing12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing13, "field 'btnXingxing13' and method 'onViewClicked'");
    target.btnXingxing13 = Utils.castView(view, R.id.btn_xingxing13, "field 'btnXingxing13'", ImageView.class);
    btnXingxing13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing14, "field 'btnXingxing14' and method 'onViewClicked'");
    target.btnXingxing14 = Utils.castView(view, R.id.btn_xingxing14, "field 'btnXingxing14'", ImageView.class);
    btnXingxing14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing15, "field 'btnXingxing15' and method 'onViewClicked'");
    target.btnXingxing15 = Utils.castView(view, R.id.btn_xingxing15, "field 'btnXingxing15'", ImageView.class);
    btnXingxing15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second group of five star images (ids 21 to 25), wired exactly like the first group.
    view = Utils.findRequiredView(source, R.id.btn_xingxing21, "field 'btnXingxing21' and method 'onViewClicked'");
    target.btnXingxing21 = Utils.castView(view, R.id.btn_xingxing21, "field 'btnXingxing21'", ImageView.class);
    btnXingxing21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing22, "field 'btnXingxing22' and method 'onViewClicked'");
    target.btnXingxing22 = Utils.castView(view, R.id.btn_xingxing22, "field 'btnXingxing22'", ImageView.class);
    btnXingxing22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing23, "field 'btnXingxing23' and method 'onViewClicked'");
    target.btnXingxing23 = Utils.castView(view, R.id.btn_xingxing23, "field 'btnXingxing23'", ImageView.class);
    btnXingxing23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing24, "field 'btnXingxing24' and method 'onViewClicked'");
    target.btnXingxing24 = Utils.castView(view, R.id.btn_xingxing24, "field 'btnXingxing24'", ImageView.class);
    btnXingxing24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing25, "field 'btnXingxing25' and method 'onViewClicked'");
    target.btnXingxing25 = Utils.castView(view, R.id.btn_xingxing25, "field 'btnXingxing25'", ImageView.class);
    btnXingxing25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third group of five star images (ids 31 to 35). Together with the first two groups this
    // gives fifteen star views, and all of them share the one handler.
    view = Utils.findRequiredView(source, R.id.btn_xingxing31, "field 'btnXingxing31' and method 'onViewClicked'");
    target.btnXingxing31 = Utils.castView(view, R.id.btn_xingxing31, "field 'btnXingxing31'", ImageView.class);
    btnXingxing31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing32, "field 'btnXingxing32' and method 'onViewClicked'");
    target.btnXingxing32 = Utils.castView(view, R.id.btn_xingxing32, "field 'btnXingxing32'", ImageView.class);
    btnXingxing32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing33, "field 'btnXingxing33' and method 'onViewClicked'");
    target.btnXingxing33 = Utils.castView(view, R.id.btn_xingxing33, "field 'btnXingxing33'", ImageView.class);
    btnXingxing33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing34, "field 'btnXingxing34' and method 'onViewClicked'");
    target.btnXingxing34 = Utils.castView(view, R.id.btn_xingxing34, "field 'btnXingxing34'", ImageView.class);
    btnXingxing34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingxing35, "field 'btnXingxing35' and method 'onViewClicked'");
    target.btnXingxing35 = Utils.castView(view, R.id.btn_xingxing35, "field 'btnXingxing35'", ImageView.class);
    btnXingxing35View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit control is a TextView here; the target field has to be declared as a TextView or
    // a supertype, or castView fails.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three rating rows are bound as LinearLayouts and made clickable as whole rows. The
    // matching ImageViews bound above (ivHaoping and the others) get no listener of their own.
    view = Utils.findRequiredView(source, R.id.btn_haoping, "field 'btnHaoping' and method 'onViewClicked'");
    target.btnHaoping = Utils.castView(view, R.id.btn_haoping, "field 'btnHaoping'", LinearLayout.class);
    btnHaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongping, "field 'btnZhongping' and method 'onViewClicked'");
    target.btnZhongping = Utils.castView(view, R.id.btn_zhongping, "field 'btnZhongping'", LinearLayout.class);
    btnZhongpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chaping, "field 'btnChaping' and method 'onViewClicked'");
    target.btnChaping = Utils.castView(view, R.id.btn_chaping, "field 'btnChaping'", LinearLayout.class);
    btnChapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the main thread after the views are no longer needed, and only once.
   */
  @Override
  public void unbind() {
    PingJiaActivity target = this.target;
    // A second call lands here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared before any other work, so a call that fails partway through still counts
    // as unbound.
    this.target = null;

    // Nulls every field the constructor filled, so the activity holds no stale view after
    // unbinding.
    target.etPingjia = null;
    target.recycleViewPic = null;
    target.tvTextNum = null;
    target.ivHaoping = null;
    target.ivZhongping = null;
    target.ivChaping = null;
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
    target.btnComit = null;
    target.btnHaoping = null;
    target.btnZhongping = null;
    target.btnChaping = null;

    // Each listener is an anonymous class that captures target, so it is removed from its view;
    // otherwise a view that outlives the activity would keep the activity reachable.
    btnXingxing11View.setOnClickListener(null);
    btnXingxing11View = null;
    btnXingxing12View.setOnClickListener(null);
    btnXingxing12View = null;
    btnXingxing13View.setOnClickListener(null);
    btnXingxing13View = null;
    btnXingxing14View.setOnClickListener(null);
    btnXingxing14View = null;
    btnXingxing15View.setOnClickListener(null);
    btnXingxing15View = null;
    btnXingxing21View.setOnClickListener(null);
    btnXingxing21View = null;
    btnXingxing22View.setOnClickListener(null);
    btnXingxing22View = null;
    btnXingxing23View.setOnClickListener(null);
    btnXingxing23View = null;
    btnXingxing24View.setOnClickListener(null);
    btnXingxing24View = null;
    btnXingxing25View.setOnClickListener(null);
    btnXingxing25View = null;
    btnXingxing31View.setOnClickListener(null);
    btnXingxing31View = null;
    btnXingxing32View.setOnClickListener(null);
    btnXingxing32View = null;
    btnXingxing33View.setOnClickListener(null);
    btnXingxing33View = null;
    btnXingxing34View.setOnClickListener(null);
    btnXingxing34View = null;
    btnXingxing35View.setOnClickListener(null);
    btnXingxing35View = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
    btnHaopingView.setOnClickListener(null);
    btnHaopingView = null;
    btnZhongpingView.setOnClickListener(null);
    btnZhongpingView = null;
    btnChapingView.setOnClickListener(null);
    btnChapingView = null;
  }
}
