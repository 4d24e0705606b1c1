/*
 * Shows one row per goods bean: it loads the bean's image through GlideUtil.ShowImage, shows its
 * name, and shows its goods_score followed by the literal "积分". Clicks anywhere on a row go to the
 * listener together with the row's position.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.JIFenzZhuanQuActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 积分专区商品
 */
public class JiFenListAdapter extends RecyclerView.Adapter<JiFenListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference from the constructor; the caller edits it and must notify the adapter
     * afterwards.
     */
    private List<JIFenzZhuanQuActivityBean.DataBean.ListBean> mList;

    public JiFenListAdapter(List<JIFenzZhuanQuActivityBean.DataBean.ListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ji_fen_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JIFenzZhuanQuActivityBean.DataBean.ListBean bean = mList.get(position);
        GlideUtil.ShowImage(mContext, bean.getImage(), holder.ivPic);
        holder.tvName.setText(bean.getName());
        // String concatenation turns the score into text, so a score of 120 shows as "120积分" and a
        // null score as "null积分".
        holder.tvScore.setText(bean.getGoods_score() + "积分");
        // The listener is replaced on each bind because views are recycled; onItemClickListener
        // must already be set when a row is tapped.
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

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up its three views once per inflated row, so binds avoid repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        TextView tvName;
        TextView tvScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
