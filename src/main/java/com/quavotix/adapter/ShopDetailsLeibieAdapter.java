/*
 * Draws the category tabs at the top of the shop detail page. The selection is not stored in the
 * adapter. It lives in each FenLeiBean's checked flag, and every bind reads that flag to choose
 * the text colour and whether the underline shows. A tap only reports the position to
 * OnItemClickListener. To move the highlight, the caller has to update the flags in the shared
 * list and then notify the adapter.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.FenLeiBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 店铺详情顶部分类，选中项用主题色
 */
public class ShopDetailsLeibieAdapter extends RecyclerView.Adapter<ShopDetailsLeibieAdapter.ViewHolder> {

    private Context mContext;
    private List<FenLeiBean> mList;
    OnItemClickListener onItemClickListener;

    /**
     * Unlike the sibling adapters, this constructor takes the context first and the list second.
     */
    public ShopDetailsLeibieAdapter(Context context, List<FenLeiBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_details_leibie_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FenLeiBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Both branches set the colour and the underline, because a recycled row keeps whatever
        // state it showed last. Setting only the checked case would leave old highlights on rows
        // that are no longer selected.
        if (bean.isChecked()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color66));
            // INVISIBLE keeps the underline's space in the layout, so selected and unselected tabs
            // stay the same height.
            holder.vLine.setVisibility(View.INVISIBLE);
        }
        // The whole tab is the tap target. The caller gets the position and does the reselecting.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View vLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
