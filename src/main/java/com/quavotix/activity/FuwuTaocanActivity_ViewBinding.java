/*
 * Connects the views of a FuwuTaocanActivity layout to the activity's fields, and routes clicks on
 * eleven of them to its onViewClicked method. The constructor looks up each required view under a
 * root view, casts it to the field's type and assigns it straight into the activity, so those
 * fields must be visible from this package. Each clickable view is also kept in a private field of
 * this class, so unbind can later take off its listener after the activity's references have been
 * cleared. Binding happens once in the constructor; unbind undoes it once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class FuwuTaocanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks a binding that has already been cleared, and a
   * second unbind call then fails.
   */
  private FuwuTaocanActivity target;

  /**
   * Keeps the iv_bg view only so that unbind can remove its click listener; the other view-typed
   * fields below do the same for their own clickable views.
   */
  private View view7f09022b;

  private View view7f09010e;

  private View view7f09010d;

  private View view7f09010f;

  private View view7f09007d;

  private View view7f0900f9;

  private View view7f09011c;

  private View view7f0900e1;

  private View view7f09010c;

  private View view7f09010b;

  private View view7f090110;

  public FuwuTaocanActivity_ViewBinding(FuwuTaocanActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in source order, and each one throws as soon as a view is missing or has the
   * wrong type. Fields bound before the failure stay assigned on the target, while later ones stay
   * unset and no Unbinder is returned.
   */
  public FuwuTaocanActivity_ViewBinding(final FuwuTaocanActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view7f09022b = view;
    // All eleven listeners pass the clicked view itself to the same onViewClicked method, so the
    // activity has to tell the views apart by id. ButterKnife's debouncing listener ignores extra
    // clicks that arrive before it re-enables after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are bound but have no listener need no holder field here, because unbind only has
    // to null them on the target.
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    // The field and the listener are set from one lookup, so the field and the click source are
    // always the same view object.
    view = Utils.findRequiredView(source, R.id.btn_tv_server_jishi, "field 'btnTvServerJishi' and method 'onViewClicked'");
    target.btnTvServerJishi = Utils.castView(view, R.id.btn_tv_server_jishi, "field 'btnTvServerJishi'", TextView.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_server_des, "field 'btnTvServerDes' and method 'onViewClicked'");
    target.btnTvServerDes = Utils.castView(view, R.id.btn_tv_server_des, "field 'btnTvServerDes'", TextView.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_server_xuzhi, "field 'btnTvServerXuzhi' and method 'onViewClicked'");
    target.btnTvServerXuzhi = Utils.castView(view, R.id.btn_tv_server_xuzhi, "field 'btnTvServerXuzhi'", TextView.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both NoScrollRecycleView fields are cast to that subclass, so a layout that uses a plain
    // RecyclerView for these ids fails here.
    target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", NoScrollRecycleView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", LinearLayout.class);
    target.tvFuwugongxiao = Utils.findRequiredViewAsType(source, R.id.tv_fuwugongxiao, "field 'tvFuwugongxiao'", TextView.class);
    target.tvAnmobuwei = Utils.findRequiredViewAsType(source, R.id.tv_anmobuwei, "field 'tvAnmobuwei'", TextView.class);
    target.tvFuwuyongpin = Utils.findRequiredViewAsType(source, R.id.tv_fuwuyongpin, "field 'tvFuwuyongpin'", TextView.class);
    target.tvFuwuzishi = Utils.findRequiredViewAsType(source, R.id.tv_fuwuzishi, "field 'tvFuwuzishi'", TextView.class);
    target.tvShiyongrenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiyongrenqun, "field 'tvShiyongrenqun'", TextView.class);
    target.tvBuyirenqun = Utils.findRequiredViewAsType(source, R.id.tv_buyirenqun, "field 'tvBuyirenqun'", TextView.class);
    target.recycleViewdesPhoto = Utils.findRequiredViewAsType(source, R.id.recycleViewdesPhoto, "field 'recycleViewdesPhoto'", NoScrollRecycleView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
    target.tvXuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tvXuzhi'", TextView.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", LinearLayout.class);
    // btnBack goes to onViewClicked like every other clickable view, so any back behaviour depends
    // on how the activity handles that id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btnShop is a LinearLayout, not a TextView, so the whole container takes the click.
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", LinearLayout.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiadan, "field 'btnXiadan' and method 'onViewClicked'");
    target.btnXiadan = Utils.castView(view, R.id.btn_xiadan, "field 'btnXiadan'", TextView.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingtaidanbao, "field 'btnPingtaidanbao' and method 'onViewClicked'");
    target.btnPingtaidanbao = Utils.castView(view, R.id.btn_pingtaidanbao, "field 'btnPingtaidanbao'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_guanfangrenzheng, "field 'btnTvGuanfangrenzheng' and method 'onViewClicked'");
    target.btnTvGuanfangrenzheng = Utils.castView(view, R.id.btn_tv_guanfangrenzheng, "field 'btnTvGuanfangrenzheng'", TextView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_feiyongtouming, "field 'btnTvFeiyongtouming' and method 'onViewClicked'");
    target.btnTvFeiyongtouming = Utils.castView(view, R.id.btn_tv_feiyongtouming, "field 'btnTvFeiyongtouming'", TextView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_shuangyuebaopei, "field 'btnTvShuangyuebaopei' and method 'onViewClicked'");
    target.btnTvShuangyuebaopei = Utils.castView(view, R.id.btn_tv_shuangyuebaopei, "field 'btnTvShuangyuebaopei'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvServerTime is bound last, so it is the first field left unset if any earlier lookup
    // throws.
    target.tvServerTime = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tvServerTime'", TextView.class);
  }

  /**
   * Must be called at most once per binding; afterwards the activity's view fields are null and
   * any access to them throws.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    FuwuTaocanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so that a repeated call throws at the check above instead of
    // touching views that are already released.
    this.target = null;

    // Clears every bound field on the activity, including the ones with no listener, so the
    // activity no longer refers to these views.
    target.ivBg = null;
    target.tvServerName = null;
    target.tvServerMoney = null;
    target.tvServerNum = null;
    target.btnTvServerJishi = null;
    target.btnTvServerDes = null;
    target.btnTvServerXuzhi = null;
    target.recycleViewXiangmu = null;
    target.llItem1 = null;
    target.tvFuwugongxiao = null;
    target.tvAnmobuwei = null;
    target.tvFuwuyongpin = null;
    target.tvFuwuzishi = null;
    target.tvShiyongrenqun = null;
    target.tvBuyirenqun = null;
    target.recycleViewdesPhoto = null;
    target.llItem2 = null;
    target.tvXuzhi = null;
    target.llItem3 = null;
    target.btnBack = null;
    target.btnShop = null;
    target.btnXiadan = null;
    target.btnPingtaidanbao = null;
    target.btnTvGuanfangrenzheng = null;
    target.btnTvFeiyongtouming = null;
    target.btnTvShuangyuebaopei = null;
    target.tvServerTime = null;

    // Listeners are removed through this class's own fields, because the matching fields on the
    // target are already null by this point. Each anonymous listener holds the target, so this
    // step breaks the link from the view back to the activity.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    // After this line the binding holds no views and no activity.
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
