/*
 * Connects LocationSearchActivity's back button, search box and result list to views found by id
 * under a root view. The back button's clicks go to onViewClicked through a debouncing listener,
 * which drops rapid repeated taps. The button is kept in a field so that unbind can remove that
 * listener as well as set the activity's fields to null.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  /**
   * Holds the back button after binding so unbind can detach its click listener.
   */
  private View view7f0900c0;

  public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and kept, so the same instance is cast, stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_location_search_back, "field 'btnLocationSearchBack' and method 'onViewClicked'");
    target.btnLocationSearchBack = Utils.castView(view, R.id.btn_location_search_back, "field 'btnLocationSearchBack'", ImageView.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the button keeps a reference to the activity
        // until unbind clears the listener.
        target.onViewClicked();
      }
    });
    target.etLocationSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_location_search_search, "field 'etLocationSearchSearch'", EditText.class);
    target.rvLocationSearchList = Utils.findRequiredViewAsType(source, R.id.rv_location_search_list, "field 'rvLocationSearchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationSearchActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLocationSearchBack = null;
    target.etLocationSearchSearch = null;
    target.rvLocationSearchList = null;

    // Removing the listener breaks the button's reference to the activity through the captured
    // target.
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
