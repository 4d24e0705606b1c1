/*
 * Connects the views in LocationSourceActivity2's layout to that activity's fields, and sends
 * clicks on four of those views to its onViewClicked method. The constructor looks up each id
 * under a root view and casts it to the field's declared type. For each clickable view it keeps a
 * reference in a private field so that unbind can later remove the listener it set. unbind may run
 * only once: it clears the target's view fields, detaches the listeners and drops every kept
 * reference.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavotix.R;

public class LocationSourceActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means unbind has already run.
   */
  private LocationSourceActivity2 target;

  /**
   * This field and the three below it exist only so that unbind can find the clickable views again
   * and detach their listeners.
   */
  private View view7f0900cd;

  private View view7f090087;

  private View view7f0900ed;

  private View view7f0900c3;

  public LocationSourceActivity2_ViewBinding(LocationSourceActivity2 target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LocationSourceActivity2_ViewBinding(final LocationSourceActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_map_back, "field 'btnMapBack' and method 'onViewClicked'");
    target.btnMapBack = Utils.castView(view, R.id.btn_map_back, "field 'btnMapBack'", ImageView.class);
    view7f0900cd = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so the target must tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", TextView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so no reference is kept for unbind. findRequiredViewAsType
    // fails if the id is missing or the view has a different type.
    target.etGuanjianzi = Utils.findRequiredViewAsType(source, R.id.et_guanjianzi, "field 'etGuanjianzi'", AutoCompleteTextView.class);
    target.btnLocationSourceImg = Utils.findRequiredViewAsType(source, R.id.btn_location_source_img, "field 'btnLocationSourceImg'", LinearLayout.class);
    // The btn_search view is stored in the field btnFinsh. The binding goes by id, not by matching
    // names.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = Utils.castView(view, R.id.btn_search, "field 'btnFinsh'", TextView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_location_source, "field 'mapView'", MapView.class);
    target.ivLocationSourceAnchor = Utils.findRequiredViewAsType(source, R.id.iv_location_source_anchor, "field 'ivLocationSourceAnchor'", ImageView.class);
    target.rvLocationSourceList = Utils.findRequiredViewAsType(source, R.id.rv_location_source_list, "field 'rvLocationSourceList'", RecyclerView.class);
    target.ivNoDate = Utils.findRequiredViewAsType(source, R.id.iv_no_date, "field 'ivNoDate'", ImageView.class);
    target.activityLocationSource = Utils.findRequiredViewAsType(source, R.id.activity_location_source, "field 'activityLocationSource'", LinearLayout.class);
    // Only the click is bound here. The target has no field for this view, so the kept reference
    // is the only link that unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_location_source_tv, "method 'onViewClicked'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the check and the clearing use the same value. A second
    // call finds null and throws.
    LocationSourceActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that reads these fields sees null.
    target.btnMapBack = null;
    target.btnCity = null;
    target.etGuanjianzi = null;
    target.btnLocationSourceImg = null;
    target.btnFinsh = null;
    target.mapView = null;
    target.ivLocationSourceAnchor = null;
    target.rvLocationSourceList = null;
    target.ivNoDate = null;
    target.activityLocationSource = null;

    // Each listener is removed before its reference is dropped; otherwise the anonymous listeners,
    // which capture the target, would stay attached to the views.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
