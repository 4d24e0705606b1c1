/*
 * Binds the address list activity's views from a source view into the activity's fields. It also
 * routes taps on the add-address button through a debouncing listener to the activity's
 * onViewClicked. unbind clears those fields and the listener, and it may run only once per
 * binding.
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

public class AddressManagementListActivity_ViewBinding implements Unbinder {
  private AddressManagementListActivity target;

  private View view7f090079;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public AddressManagementListActivity_ViewBinding(AddressManagementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagementListActivity_ViewBinding(final AddressManagementListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    // This lookup is done in two steps so that the raw view can be kept in a field and its
    // listener detached later in unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressManagementListActivity target = this.target;
    // A second call throws, because the first call nulled target; each binding can therefore be
    // torn down exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.btnAddAddress = null;
    target.llBottom = null;

    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
