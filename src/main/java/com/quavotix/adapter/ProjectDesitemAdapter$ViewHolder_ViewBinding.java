/*
 * Binds the two views of a ProjectDesitemAdapter row holder by id from the inflated item view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus the _ViewBinding suffix.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class ProjectDesitemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectDesitemAdapter.ViewHolder target;

  public ProjectDesitemAdapter$ViewHolder_ViewBinding(ProjectDesitemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.projectRecycle = Utils.findRequiredViewAsType(source, R.id.project_recycle, "field 'projectRecycle'", NoScrollRecycleView.class);
  }

  @Override
  public void unbind() {
    ProjectDesitemAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.projectRecycle = null;
  }
}
