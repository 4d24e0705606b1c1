/*
 * Lists city names from a CityBean list and reports the tapped row's position to an
 * OnItemClickListener. The list can be read or swapped through getDatas and setDatas. getItemCount
 * and binding always read whatever list is current.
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
import com.quavotix.bean.CityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 城市列表
 */
public class ChoiceCityAdapter extends RecyclerView.Adapter<ChoiceCityAdapter.ViewHolder> {

    private Context mContext;
    private List<CityBean> mDatas;

    public ChoiceCityAdapter(Context context, List<CityBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change what the adapter shows.
     */
    public List<CityBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces only the reference. Rows already on screen stay as they are until the caller
     * notifies the adapter, but getItemCount reports the new list's size from this point on.
     */
    public void setDatas(List<CityBean> datas) {
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_city_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvCity.setText(mDatas.get(position).getCity());
        // The whole row is clickable. The listener is called without a null check, so it must be
        // set before the list can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }
}
