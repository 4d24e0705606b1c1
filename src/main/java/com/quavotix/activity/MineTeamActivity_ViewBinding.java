/*
 * Connects the views of MineTeamActivity's layout to its annotated fields and sends clicks from
 * four of them to onViewClicked. unbind later clears those links. Each clickable view is also kept
 * in a private field here, so unbind can remove its listener after the activity's own fields have
 * been cleared.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  private MineTeamActivity target;

  private View tvTimeStartView;
  private View tvTimeEndView;
  private View btnYijiView;
  private View btnErjiView;

  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // With only the activity given, the window's decor view is used as the root that every id is
    // looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the id is absent from the source
    // view, so a layout without one of these ids can't be bound.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    tvTimeStartView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // double tap can't open two date pickers or fire two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no saved
    // reference.
    target.tvZongshouyi = Utils.findRequiredViewAsType(source, R.id.tv_zongshouyi, "field 'tvZongshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yiji, "field 'btnYiji' and method 'onViewClicked'");
    target.btnYiji = Utils.castView(view, R.id.btn_yiji, "field 'btnYiji'", TextView.class);
    btnYijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_erji, "field 'btnErji' and method 'onViewClicked'");
    target.btnErji = Utils.castView(view, R.id.btn_erji, "field 'btnErji'", TextView.class);
    btnErjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvZongshouyi = null;
    target.btnYiji = null;
    target.btnErji = null;
    target.recycleView = null;
    target.refresh = null;
    target.recycleView2 = null;
    target.refresh2 = null;
    target.ivNoData = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // at this point.
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    btnYijiView.setOnClickListener(null);
    btnYijiView = null;
    btnErjiView.setOnClickListener(null);
    btnErjiView = null;
  }
}
