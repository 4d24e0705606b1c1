/*
 * Shows one row per address entry from the given list, with name, mobile number and a combined
 * address line. Taps on the row or on its edit button go to an OnItemClickListener set from
 * outside. The list is kept by reference, so the caller's changes appear once it notifies the
 * adapter. setOnItemClickListener must be called before any tap, because the click handler calls
 * the listener without a null check.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.AddressManagementListActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 地址管理列表
 */
public class AddressmanagementListAdapter extends RecyclerView.Adapter<AddressmanagementListAdapter.ViewHolder> {

    private Context mContext;
    private List<AddressManagementListActivityBean.DataBeanX.DataBean> mList;

    public AddressmanagementListAdapter(List<AddressManagementListActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_addressmanagement_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressManagementListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvMobile.setText(bean.getMobile());
        // Address and detail address are joined with no separator, so a region string followed by
        // a street string shows as one run of text.
        holder.tvAddress.setText(bean.getAddress() + bean.getDetail_address());

        // One listener serves both the whole row and the edit button. The receiver gets the tapped
        // view, so it can tell the two apart by view id, together with the bound position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        holder.llItem.setOnClickListener(listener);
        holder.btnEdit.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Package-private and null until setOnItemClickListener runs.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the row's child views once per inflated row, so onBindViewHolder only sets values
     * and does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        TextView tvName;
        TextView tvMobile;
        TextView tvAddress;
        TextView btnEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvAddress = itemView.findViewById(R.id.tv_address);
            btnEdit = itemView.findViewById(R.id.btn_edit);
        }
    }
}
