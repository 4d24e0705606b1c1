/*
 * Binds the sixteen view fields of a QiyeTuangouListAdapter row holder by id: a title view and an
 * input or display view for each of the five field kinds, the five section containers the adapter
 * shows or hides, and the outer item container. ButterKnife.bind in the holder's constructor
 * locates this class by name, and unbind nulls every field again.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.flowlayout.TagFlowLayout;

public class QiyeTuangouListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QiyeTuangouListAdapter.ViewHolder target;

  public QiyeTuangouListAdapter$ViewHolder_ViewBinding(QiyeTuangouListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in the inflated row, so every id here must exist
    // in the item layout. The quoted string names the field in the error raised when an id is
    // missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", LinearLayout.class);
    target.tvTitleDan = Utils.findRequiredViewAsType(source, R.id.tv_title_dan, "field 'tvTitleDan'", TextView.class);
    target.tvTextDan = Utils.findRequiredViewAsType(source, R.id.tv_text_dan, "field 'tvTextDan'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
    target.tvTitleDuoxuan = Utils.findRequiredViewAsType(source, R.id.tv_title_duoxuan, "field 'tvTitleDuoxuan'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", LinearLayout.class);
    target.tvTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_title_img, "field 'tvTitleImg'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item_4, "field 'llItem4'", LinearLayout.class);
    target.tvTitleDuo = Utils.findRequiredViewAsType(source, R.id.tv_title_duo, "field 'tvTitleDuo'", TextView.class);
    target.etTextDuo = Utils.findRequiredViewAsType(source, R.id.et_text_duo, "field 'etTextDuo'", EditText.class);
    target.llItem5 = Utils.findRequiredViewAsType(source, R.id.ll_item_5, "field 'llItem5'", LinearLayout.class);
    // llItem is the outer container, not one of the five sections the adapter toggles.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QiyeTuangouListAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, since the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views; the order of these
    // assignments does not matter.
    target.tvTitle = null;
    target.etText = null;
    target.llItem1 = null;
    target.tvTitleDan = null;
    target.tvTextDan = null;
    target.llItem2 = null;
    target.tvTitleDuoxuan = null;
    target.idFlowlayout = null;
    target.llItem3 = null;
    target.tvTitleImg = null;
    target.ivImg = null;
    target.llItem4 = null;
    target.tvTitleDuo = null;
    target.etTextDuo = null;
    target.llItem5 = null;
    target.llItem = null;
  }
}
