/*
 * Renders a dynamic form as a list, one row per form field, where the field's type string picks
 * which of five sections in a shared row layout is visible: single-line text, radio, checkbox,
 * image or multi-line text. Text inputs write what the user types straight back into the field
 * objects of the list, and checkbox selections are stored in the field's second value, so the
 * caller reads the filled-in form from the same list it passed in. Radio and image taps are not
 * handled here but forwarded with the row position to the item click listener.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.EnterpriseGroupActivityBean;
import com.quavotix.flowlayout.FlowLayout;
import com.quavotix.flowlayout.TagAdapter;
import com.quavotix.flowlayout.TagFlowLayout;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class QiyeTuangouListAdapter extends RecyclerView.Adapter<QiyeTuangouListAdapter.ViewHolder>{

    /**
     * Shared with the caller and changed in place by the text watchers and the checkbox select
     * listener.
     */
    List<EnterpriseGroupActivityBean.DataBean.FormFieldBean> mList;
    private Context mContext;

    public QiyeTuangouListAdapter(List<EnterpriseGroupActivityBean.DataBean.FormFieldBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params;
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._qiyetuangou_item_list,parent,false));
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final EnterpriseGroupActivityBean.DataBean.FormFieldBean formFieldBean = mList.get(position);
        String type = formFieldBean.getType();
        // Each known type shows exactly one of the five sections and hides the other four, which
        // recycled holders need because a row may previously have shown a different type. A type
        // matching no case changes no visibility, so the row keeps whatever the layout or an
        // earlier bind left.
        switch (type){
            case "text":
                viewHolder.llItem1.setVisibility(View.VISIBLE);
                viewHolder.llItem2.setVisibility(View.GONE);
                viewHolder.llItem3.setVisibility(View.GONE);
                viewHolder.llItem4.setVisibility(View.GONE);
                viewHolder.llItem5.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(formFieldBean.getName());
                viewHolder.etText.removeTextChangedListener(viewHolder.textWatcher);
                // The stored value is loaded while no watcher is attached, so filling the box does
                // not write back into the list.
                viewHolder.etText.setText(formFieldBean.getValue());
                // The watcher from the previous bind is removed first, so a recycled EditText
                // writes typed text only into this row's value.
                viewHolder.etText.addTextChangedListener(viewHolder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // position is the row index captured at bind time; each keystroke replaces
                        // the whole value with the box's current text.
                        mList.get(position).setValue(editable.toString());
                    }
                });
                break;
            case "radio":
                viewHolder.llItem1.setVisibility(View.GONE);
                viewHolder.llItem2.setVisibility(View.VISIBLE);
                viewHolder.llItem3.setVisibility(View.GONE);
                viewHolder.llItem4.setVisibility(View.GONE);
                viewHolder.llItem5.setVisibility(View.GONE);
                viewHolder.tvTitleDan.setText(formFieldBean.getName());
                // The radio row only displays value2; nothing in this method edits it, and taps on
                // tvTextDan are forwarded to the item click listener below.
                viewHolder.tvTextDan.setText(formFieldBean.getValue2());
                break;
            case "checkbox":
                viewHolder.llItem1.setVisibility(View.GONE);
                viewHolder.llItem2.setVisibility(View.GONE);
                viewHolder.llItem3.setVisibility(View.VISIBLE);
                viewHolder.llItem4.setVisibility(View.GONE);
                viewHolder.llItem5.setVisibility(View.GONE);
                viewHolder.tvTitleDuoxuan.setText(formFieldBean.getName());
                // value is read as a comma-separated tag list, so "red,blue" becomes the two tags
                // red and blue; String.split drops trailing empty pieces, so "red,blue," still
                // gives two.
                String value = mList.get(position).getValue();
                // With an empty value the flow layout gets an adapter with no tags.
                List<String> mlist = new ArrayList<String>();
                if(!TextUtils.isEmpty(value)){
                    final String[] split = value.split(",");
                    for (int i = 0; i < split.length; i++) {
                        mlist.add(split[i]);
                    }
                }
                // Each tag is a fresh TextView inflated from the tv layout into the flow layout
                // and labelled with its string.
                TagAdapter pictureAdapter = new TagAdapter<String>(mlist) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv,
                                viewHolder.idFlowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                viewHolder.idFlowlayout.setAdapter(pictureAdapter);
                // Setting a new adapter and select listener on every bind points a recycled flow
                // layout at this row's tags and entry.
                viewHolder.idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // The selection is saved in value2 as the text form of the flow layout's
                        // selected list, leaving value, the tag source, untouched so the tags
                        // survive rebinding.
                        mList.get(position).setValue2(viewHolder.idFlowlayout.getSelectedList().toString());
                    }
                });
                break;
            case "image":
                viewHolder.llItem1.setVisibility(View.GONE);
                viewHolder.llItem2.setVisibility(View.GONE);
                viewHolder.llItem3.setVisibility(View.GONE);
                viewHolder.llItem4.setVisibility(View.VISIBLE);
                viewHolder.llItem5.setVisibility(View.GONE);
                viewHolder.tvTitleImg.setText(formFieldBean.getName());
                // An empty value shows the tianjiatupian placeholder; otherwise value is passed to
                // GlideUtil as the image source, drawn with rounded corners.
                if(TextUtils.isEmpty(formFieldBean.getValue())){
                    GlideUtil.ShowImage(mContext,R.mipmap.tianjiatupian,viewHolder.ivImg);
                }else{
                    GlideUtil.ShowRoundCornerImg(mContext,formFieldBean.getValue(),viewHolder.ivImg,12);
                }

                break;
            case "textarea":
                viewHolder.llItem1.setVisibility(View.GONE);
                viewHolder.llItem2.setVisibility(View.GONE);
                viewHolder.llItem3.setVisibility(View.GONE);
                viewHolder.llItem4.setVisibility(View.GONE);
                viewHolder.llItem5.setVisibility(View.VISIBLE);
                viewHolder.tvTitleDuo.setText(formFieldBean.getName());
                viewHolder.etTextDuo.removeTextChangedListener(viewHolder.textWatcherDuo);
                viewHolder.etTextDuo.setText(formFieldBean.getValue());
                // Same pattern as the single-line case, with its own watcher field so the two
                // inputs never remove each other's watcher.
                viewHolder.etTextDuo.addTextChangedListener(viewHolder.textWatcherDuo = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        mList.get(position).setValue(editable.toString());
                    }
                });
                break;
        }

        // These click listeners are set for every row whatever its type; only the visible section
        // can be tapped, and onItemClickListener must be set before then, as it is called
        // directly.
        viewHolder.tvTextDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });

        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_text)
        EditText etText;
        @BindView(R.id.ll_item_1)
        LinearLayout llItem1;
        @BindView(R.id.tv_title_dan)
        TextView tvTitleDan;
        @BindView(R.id.tv_text_dan)
        TextView tvTextDan;
        @BindView(R.id.ll_item_2)
        LinearLayout llItem2;
        @BindView(R.id.tv_title_duoxuan)
        TextView tvTitleDuoxuan;
        @BindView(R.id.id_flowlayout)
        TagFlowLayout idFlowlayout;
        @BindView(R.id.ll_item_3)
        LinearLayout llItem3;
        @BindView(R.id.tv_title_img)
        TextView tvTitleImg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_item_4)
        LinearLayout llItem4;
        @BindView(R.id.tv_title_duo)
        TextView tvTitleDuo;
        @BindView(R.id.et_text_duo)
        EditText etTextDuo;
        @BindView(R.id.ll_item_5)
        LinearLayout llItem5;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        /**
         * Remembers the watcher last attached to each EditText so the next bind of this holder can
         * detach it.
         */
        TextWatcher textWatcher;
        TextWatcher textWatcherDuo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }


}
