/*
 * Connects MineTeamMemberEarningsActivity to its layout in ButterKnife's generated form. The
 * constructor looks up each required view under the given root, casts it into the matching
 * activity field, and gives the two date views debounced click listeners that call onViewClicked.
 * unbind nulls those fields and removes the listeners, and can run only once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class MineTeamMemberEarningsActivity_ViewBinding implements Unbinder {
  private MineTeamMemberEarningsActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View tvTimeStartView;
  private View tvTimeEndView;

  public MineTeamMemberEarningsActivity_ViewBinding(MineTeamMemberEarningsActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineTeamMemberEarningsActivity_ViewBinding(final MineTeamMemberEarningsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    tvTimeStartView = view;
    // The debouncing listener ignores a repeat tap that follows closely, so one tap opens one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZongshouyi = Utils.findRequiredViewAsType(source, R.id.tv_zongshouyi, "field 'tvZongshouyi'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineTeamMemberEarningsActivity target = this.target;
    // A second unbind call fails here because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvZongshouyi = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;

    // Removing the listeners drops their reference to the activity held by the views.
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
  }
}
