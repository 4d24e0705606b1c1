/*
 * Connects LocationSourceActivity's layout views to its fields and attaches a shared click handler
 * to three of them. It uses the same lookup, cast and unbind steps as the LocationSourceActivity2
 * binding, but with a different set of views. Here btn_location_source_img is clickable,
 * btn_location_source_tv also has a field, and no search or city views are bound. unbind clears
 * the six fields and the three kept views, and fails if it is called twice.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavotix.R;

public class LocationSourceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses that to refuse a second call.
   */
  private LocationSourceActivity target;

  private View view7f0900cd;

  private View view7f0900c2;

  private View view7f0900c3;

  public LocationSourceActivity_ViewBinding(LocationSourceActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LocationSourceActivity_ViewBinding(final LocationSourceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a MapView, so the layout must contain
    // every id bound below.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_location_source, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_map_back, "field 'btnMapBack' and method 'onViewClicked'");
    target.btnMapBack = Utils.castView(view, R.id.btn_map_back, "field 'btnMapBack'", ImageView.class);
    view7f0900cd = view;
    // Clicks on the back button, the image row and the text row all end in the same onViewClicked,
    // after the debounce has filtered out repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_source_img, "field 'btnLocationSourceImg' and method 'onViewClicked'");
    target.btnLocationSourceImg = Utils.castView(view, R.id.btn_location_source_img, "field 'btnLocationSourceImg'", LinearLayout.class);
    // Kept so that unbind can detach this listener. The view is also stored in the target's
    // btnLocationSourceImg field.
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_source_tv, "field 'btnLocationSourceTv' and method 'onViewClicked'");
    target.btnLocationSourceTv = Utils.castView(view, R.id.btn_location_source_tv, "field 'btnLocationSourceTv'", TextView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLocationSourceList = Utils.findRequiredViewAsType(source, R.id.rv_location_source_list, "field 'rvLocationSourceList'", RecyclerView.class);
    target.ivLocationSourceAnchor = Utils.findRequiredViewAsType(source, R.id.iv_location_source_anchor, "field 'ivLocationSourceAnchor'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationSourceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btnMapBack = null;
    target.btnLocationSourceImg = null;
    target.btnLocationSourceTv = null;
    target.rvLocationSourceList = null;
    target.ivLocationSourceAnchor = null;

    // Each of the three kept views loses its listener here. This breaks the hold that the
    // anonymous listener has on the target.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
