/*
 * Puts the image and close button of one photo cell into the holder by id, and nulls both again on
 * unbind, which may run only once.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class SelectPhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPhotoListAdapter.ViewHolder target;

  public SelectPhotoListAdapter$ViewHolder_ViewBinding(SelectPhotoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error that names the quoted field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPhotoListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivClose = null;
  }
}
