/*
 * Puts the eight views of a technician selection row into the holder's fields by id, and clears
 * them on unbind. The constructor must run once per holder before data is bound, and unbind may
 * run only once after it.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class SelectJiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectJiShiListAdapter.ViewHolder target;

  public SelectJiShiListAdapter$ViewHolder_ViewBinding(SelectJiShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or mismatched view type fails here with an error naming the quoted field. The
    // avatar view must be a RoundImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectJiShiListAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer keeps the row views reachable.
    target.ivHead = null;
    target.tvState = null;
    target.tvName = null;
    target.tvPingfen = null;
    target.tvServerNum = null;
    target.tvRenzheng = null;
    target.tvProName = null;
    target.llItem = null;
  }
}
