/*
 * Wires the views of one layout into an OneFragment instance with Butter Knife, and later undoes
 * that wiring. The constructor finds each id under the source view, casts it to the type of the
 * matching fragment field and stores it there. For clickable ids it also attaches a debouncing
 * listener that forwards to the fragment's single onViewClicked(View). Those clickable views are
 * kept in this object's own fields, so that unbind can detach their listeners. unbind must run
 * only once: after it the fragment's bound fields are null, and a second call throws.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

/**
 * Holds the wiring for a single target: build one instance for a view hierarchy and call unbind on
 * that same instance when the views go away.
 */
public class OneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which also makes this field the marker that
   * tells unbind whether it has already run.
   */
  private OneFragment target;

  /**
   * Each of these View fields keeps a clicked view only so unbind can remove its listener,
   * independent of the fragment's own fields, which unbind nulls first.
   */
  private View btnAddressView;

  private View btnSearchView;

  private View btnYouhuiquanView;

  private View btnJifenzhuanquView;

  private View btnChongzhizhekouView;

  private View btnShenqingruzhuView;

  private View btnShangmenfuwuView;

  private View btnDaodianfuwuView;

  private View btnShaixuanView;

  private View btnMsgView;

  private View btnPingtaidanbaoView;

  private View btnGuanfangrenzhengView;

  private View btnFeiyongtoumingView;

  private View btnShuangyuebaotuiView;

  private View btnXiayibuView;

  private View btnXiangmujieshaoView;

  private View btnJishijieshaoView;

  /**
   * Last of the listener-only holders; this id and the three before it have no fragment field, so
   * this holder is the only reference unbind has to them.
   */
  private View tvSettingLocationView;

  /**
   * Must run after source has been inflated with every id used below; any id that is missing or
   * has the wrong class aborts binding partway through with an exception.
   */
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text is used
    // only in the exception message when the view is absent or of the wrong class.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable ids are first looked up as plain Views, because the same object is needed both for
    // the typed field and for the listener. For example, if R.id.btn_address were missing, the
    // exception would name both field 'btnAddress' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    // castView checks that the view really is a LinearLayout before it is stored; a RelativeLayout
    // under this id would throw here instead of failing later in the fragment.
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    // Saved before the listener is set, so that unbind can later reach the view even though
    // target.btnAddress has been nulled by then.
    btnAddressView = view;
    // Butter Knife's debouncing listener drops a click that arrives before its re-enable post has
    // run on the main thread, so a fast double tap yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so the
        // fragment has to tell the sources apart from v itself. The anonymous class also captures
        // target, which ties the fragment to these views until unbind clears the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling get only a field assignment, with no listener and no
    // holder here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.btn_youhuiquan, "field 'btnYouhuiquan' and method 'onViewClicked'");
    target.btnYouhuiquan = Utils.castView(view, R.id.btn_youhuiquan, "field 'btnYouhuiquan'", LinearLayout.class);
    btnYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jifenzhuanqu, "field 'btnJifenzhuanqu' and method 'onViewClicked'");
    target.btnJifenzhuanqu = Utils.castView(view, R.id.btn_jifenzhuanqu, "field 'btnJifenzhuanqu'", LinearLayout.class);
    btnJifenzhuanquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhizhekou, "field 'btnChongzhizhekou' and method 'onViewClicked'");
    target.btnChongzhizhekou = Utils.castView(view, R.id.btn_chongzhizhekou, "field 'btnChongzhizhekou'", LinearLayout.class);
    btnChongzhizhekouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shenqingruzhu, "field 'btnShenqingruzhu' and method 'onViewClicked'");
    target.btnShenqingruzhu = Utils.castView(view, R.id.btn_shenqingruzhu, "field 'btnShenqingruzhu'", LinearLayout.class);
    btnShenqingruzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shangmenfuwu, "field 'btnShangmenfuwu' and method 'onViewClicked'");
    target.btnShangmenfuwu = Utils.castView(view, R.id.btn_shangmenfuwu, "field 'btnShangmenfuwu'", LinearLayout.class);
    btnShangmenfuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daodianfuwu, "field 'btnDaodianfuwu' and method 'onViewClicked'");
    target.btnDaodianfuwu = Utils.castView(view, R.id.btn_daodianfuwu, "field 'btnDaodianfuwu'", LinearLayout.class);
    btnDaodianfuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "field 'btnShaixuan' and method 'onViewClicked'");
    target.btnShaixuan = Utils.castView(view, R.id.btn_shaixuan, "field 'btnShaixuan'", LinearLayout.class);
    btnShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabXiangmu = Utils.findRequiredViewAsType(source, R.id.tab_xiangmu, "field 'tabXiangmu'", TabLayout.class);
    // Two separate list views are bound; both must exist in the layout even if only one is shown
    // at a time.
    target.idRecycleViewOneFragment = Utils.findRequiredViewAsType(source, R.id.id_recycleView_oneFragment, "field 'idRecycleViewOneFragment'", NoScrollRecycleView.class);
    target.idRecycleViewOneFragment2 = Utils.findRequiredViewAsType(source, R.id.id_recycleView_oneFragment2, "field 'idRecycleViewOneFragment2'", NoScrollRecycleView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    target.refreshOnefragment = Utils.findRequiredViewAsType(source, R.id.refresh_onefragment, "field 'refreshOnefragment'", TwinklingRefreshLayout.class);
    target.ivMsgState = Utils.findRequiredViewAsType(source, R.id.iv_msg_state, "field 'ivMsgState'", ImageView.class);
    // Unlike the other buttons, btn_msg must be a RelativeLayout, so a change of container type in
    // the layout has to be matched in this cast.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onViewClicked'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", RelativeLayout.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingtaidanbao, "field 'btnPingtaidanbao' and method 'onViewClicked'");
    target.btnPingtaidanbao = Utils.castView(view, R.id.btn_pingtaidanbao, "field 'btnPingtaidanbao'", LinearLayout.class);
    btnPingtaidanbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanfangrenzheng, "field 'btnGuanfangrenzheng' and method 'onViewClicked'");
    target.btnGuanfangrenzheng = Utils.castView(view, R.id.btn_guanfangrenzheng, "field 'btnGuanfangrenzheng'", LinearLayout.class);
    btnGuanfangrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feiyongtouming, "field 'btnFeiyongtouming' and method 'onViewClicked'");
    target.btnFeiyongtouming = Utils.castView(view, R.id.btn_feiyongtouming, "field 'btnFeiyongtouming'", LinearLayout.class);
    btnFeiyongtoumingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shuangyuebaotui, "field 'btnShuangyuebaotui' and method 'onViewClicked'");
    target.btnShuangyuebaotui = Utils.castView(view, R.id.btn_shuangyuebaotui, "field 'btnShuangyuebaotui'", LinearLayout.class);
    btnShuangyuebaotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three ids are stored as plain View with no cast, so any widget class under these ids
    // is accepted.
    target.tvXmjs = Utils.findRequiredView(source, R.id.tv_xmjs, "field 'tvXmjs'");
    target.rlLayout = Utils.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.llNoLocation = Utils.findRequiredView(source, R.id.llNoLocation, "field 'llNoLocation'");
    // From here on the ids get only a listener: the description names just the method, and nothing
    // is written to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_xiayibu, "method 'onViewClicked'");
    btnXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiangmujieshao, "method 'onViewClicked'");
    btnXiangmujieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jishijieshao, "method 'onViewClicked'");
    btnJishijieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettingLocation, "method 'onViewClicked'");
    tvSettingLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's references to the views and the views' references back to the fragment
   * through their listeners.
   */
  @Override
  public void unbind() {
    OneFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on holder
    // fields that have already been nulled and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that even if a later step throws, a repeated call is still
    // rejected by the check above.
    this.target = null;

    // Clears exactly the fields the constructor assigned on the fragment; the four listener-only
    // ids have no fragment field and are not touched here.
    target.tvAddress = null;
    target.btnAddress = null;
    target.btnSearch = null;
    target.banner = null;
    target.btnYouhuiquan = null;
    target.btnJifenzhuanqu = null;
    target.btnChongzhizhekou = null;
    target.btnShenqingruzhu = null;
    target.btnShangmenfuwu = null;
    target.btnDaodianfuwu = null;
    target.btnShaixuan = null;
    target.tabXiangmu = null;
    target.idRecycleViewOneFragment = null;
    target.idRecycleViewOneFragment2 = null;
    target.ivNoData = null;
    target.refreshOnefragment = null;
    target.ivMsgState = null;
    target.btnMsg = null;
    target.btnPingtaidanbao = null;
    target.btnGuanfangrenzheng = null;
    target.btnFeiyongtouming = null;
    target.btnShuangyuebaotui = null;
    target.tvXmjs = null;
    target.rlLayout = null;
    target.llNoLocation = null;

    // Removing each listener drops the anonymous class, and with it the captured fragment, so a
    // view that outlives this binding no longer keeps the fragment alive or calls into it.
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnYouhuiquanView.setOnClickListener(null);
    btnYouhuiquanView = null;
    btnJifenzhuanquView.setOnClickListener(null);
    btnJifenzhuanquView = null;
    btnChongzhizhekouView.setOnClickListener(null);
    btnChongzhizhekouView = null;
    btnShenqingruzhuView.setOnClickListener(null);
    btnShenqingruzhuView = null;
    btnShangmenfuwuView.setOnClickListener(null);
    btnShangmenfuwuView = null;
    btnDaodianfuwuView.setOnClickListener(null);
    btnDaodianfuwuView = null;
    btnShaixuanView.setOnClickListener(null);
    btnShaixuanView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnPingtaidanbaoView.setOnClickListener(null);
    btnPingtaidanbaoView = null;
    btnGuanfangrenzhengView.setOnClickListener(null);
    btnGuanfangrenzhengView = null;
    btnFeiyongtoumingView.setOnClickListener(null);
    btnFeiyongtoumingView = null;
    btnShuangyuebaotuiView.setOnClickListener(null);
    btnShuangyuebaotuiView = null;
    btnXiayibuView.setOnClickListener(null);
    btnXiayibuView = null;
    btnXiangmujieshaoView.setOnClickListener(null);
    btnXiangmujieshaoView = null;
    btnJishijieshaoView.setOnClickListener(null);
    btnJishijieshaoView = null;
    // Together with the lines above, this clears all eighteen listener holders, matching the
    // eighteen setOnClickListener calls in the constructor.
    tvSettingLocationView.setOnClickListener(null);
    tvSettingLocationView = null;
  }
}
