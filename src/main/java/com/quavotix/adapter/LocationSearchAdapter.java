/*
 * Lists LocationBean items, each row showing the bean's title and address, and reports a tapped
 * row's position to the listener.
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
import com.quavotix.bean.LocationBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 地点搜索结果
 */
public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.ViewHolder> {

    private Context mContext;
    private List<LocationBean> mList;

    /**
     * Unlike the other adapters here, this constructor takes the context first and the list
     * second; the list is stored by reference.
     */
    public LocationSearchAdapter(Context context, List<LocationBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location_search_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mList.get(position) is called twice, and both calls return the same bean as long as the
        // list does not change during the bind.
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvAddress.setText(mList.get(position).getAddress());
        // A new listener on each bind keeps the reported position in step with the recycled
        // holder; the owner can map that position back to mList.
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
