/*
 * Connects JishiListFragment's bound fields to views in its inflated layout, and clears them again
 * on unbind. ButterKnife.bind in the fragment returns an instance of this class, and the fragment
 * keeps it as its Unbinder.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class JishiListFragment_ViewBinding implements Unbinder {
  private JishiListFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws at bind time and
   * names the field. llJsNoLocation is looked up without a cast because its field is a plain View.
   */
  public JishiListFragment_ViewBinding(JishiListFragment target, View source) {
    this.target = target;

    target.refreshOnefragment = Utils.findRequiredViewAsType(source, R.id.refresh_onefragment, "field 'refreshOnefragment'", TwinklingRefreshLayout.class);
    target.idRecycleViewOneFragment2 = Utils.findRequiredViewAsType(source, R.id.id_recycleView_oneFragment2, "field 'idRecycleViewOneFragment2'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.mSearchEt, "field 'mSearchEt'", EditText.class);
    target.mClearBtn = Utils.findRequiredViewAsType(source, R.id.mClearBtn, "field 'mClearBtn'", ImageView.class);
    target.llJsNoLocation = Utils.findRequiredView(source, R.id.llJsNoLocation, "field 'llJsNoLocation'");
    target.tvJsSettingLocation = Utils.findRequiredViewAsType(source, R.id.tvJsSettingLocation, "field 'tvJsSettingLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    JishiListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshOnefragment = null;
    target.idRecycleViewOneFragment2 = null;
    target.ivNoData = null;
    target.mSearchEt = null;
    target.mClearBtn = null;
    target.llJsNoLocation = null;
    target.tvJsSettingLocation = null;
  }
}
