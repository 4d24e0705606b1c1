/*
 * Puts the six views of a shop search row into the holder's fields by id, and nulls them again on
 * unbind. The constructor must run before the adapter binds data, and unbind may run only once.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class SearchShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchShopListAdapter.ViewHolder target;

  public SearchShopListAdapter$ViewHolder_ViewBinding(SearchShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not of the given type, fails here with an error that names
    // the quoted field. The avatar must be a RoundImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchShopListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row views reachable.
    target.ivHead = null;
    target.tvShopName = null;
    target.tvOpenTime = null;
    target.tvServerNum = null;
    target.tvPingjiaNum = null;
    target.llItem = null;
  }
}
