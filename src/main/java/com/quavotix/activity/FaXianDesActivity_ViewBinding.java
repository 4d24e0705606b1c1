/*
 * Connects FaXianDesActivity's view fields and click handling to a view tree, and undoes that in
 * unbind. The constructor looks up each id under source, casts it to the field's type and assigns
 * it straight to the activity's fields. The three clickable views also get a listener that
 * forwards to target.onClick, and they are kept so unbind can detach them. unbind nulls every
 * field and listener and clears target, so calling it a second time throws IllegalStateException.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class FaXianDesActivity_ViewBinding implements Unbinder {
  private FaXianDesActivity target;

  /**
   * These three views are held only so unbind can remove their listeners.
   */
  private View tvYueView;

  private View btnGuanzhuView;

  private View btnShareView;

  public FaXianDesActivity_ViewBinding(FaXianDesActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public FaXianDesActivity_ViewBinding(final FaXianDesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field,
    // instead of leaving a null field behind.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    // Kept in a local so the same view can be cast, remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onClick'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, so one double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.recyclePingjia = Utils.findRequiredViewAsType(source, R.id.recycle_pingjia, "field 'recyclePingjia'", NoScrollRecycleView.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.refreshDes = Utils.findRequiredViewAsType(source, R.id.refresh_des, "field 'refreshDes'", TwinklingRefreshLayout.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onClick'");
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
    btnGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBottom is a plain View, so no cast is needed.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    FaXianDesActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity sees null views, which is what its null check on
    // refreshDes guards against in late network callbacks.
    target.ivHead = null;
    target.tvName = null;
    target.tvNameType = null;
    target.tvPingfen = null;
    target.tvYue = null;
    target.banner = null;
    target.tvBannerNum = null;
    target.tvContext = null;
    target.tvTime = null;
    target.tvFuwu = null;
    target.recyclePingjia = null;
    target.llPingjia = null;
    target.refreshDes = null;
    target.ivGuanzhu = null;
    target.tvGuanzhu = null;
    target.btnGuanzhu = null;
    target.btnShare = null;
    target.viewBottom = null;

    // Removing the listeners drops their reference to the activity held through target.
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    btnGuanzhuView.setOnClickListener(null);
    btnGuanzhuView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
