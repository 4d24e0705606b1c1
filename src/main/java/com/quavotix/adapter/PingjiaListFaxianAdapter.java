/*
 * Lists reviews in a RecyclerView. Each row shows the reviewer's avatar, name and time, a rating
 * label with icon, the text, three star scores and a grid of photos. onCreateViewHolder inflates
 * the row layout. onBindViewHolder reads the element at the position and fills the bound views. It
 * also attaches a fresh PingjiaPhotoListAdapter, whose photo taps are passed on to
 * onItemClickListener2 as a pair: the review position and the photo position.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.FaXianDesActivityBean2;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.OnItemClickListener2;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

import java.util.List;

public class PingjiaListFaxianAdapter extends RecyclerView.Adapter<PingjiaListFaxianAdapter.ViewHolder> {

    OnItemClickListener onItemClickListener;
    OnItemClickListener2 onItemClickListener2;

    /**
     * Every element must be a FaXianDesActivityBean2.DataBean, because of the cast in
     * onBindViewHolder. The same list object is read on every call, so the caller's later edits to
     * it show up in getItemCount.
     */
    private List<?> mList;
    private Context mContext;

    public PingjiaListFaxianAdapter(List<?> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public PingjiaListFaxianAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument is false because RecyclerView attaches the row itself. Passing parent
        // still gives the row proper layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._pingjia_faxian_item_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PingjiaListFaxianAdapter.ViewHolder holder, int position) {
        // A list element of another type throws ClassCastException at this cast.
        FaXianDesActivityBean2.DataBean dataBean = (FaXianDesActivityBean2.DataBean) mList.get(position);

        GlideUtil.ShowImage(mContext, dataBean.getAvatar(), holder.ivHead);
        holder.tvName.setText(dataBean.getUsername());
        holder.tvTime.setText(dataBean.getCreatetime());
        // Only "1", "2" and "3" set the label and icon. A null type throws NullPointerException,
        // since a String switch hashes its value.
        switch (dataBean.getType()) {
            case "1":
                holder.tvPingjiaLev.setText("好评");
                holder.ivPinglunLev.setImageResource(R.mipmap.haoping);
                break;
            case "2":
                holder.tvPingjiaLev.setText("中评");
                holder.ivPinglunLev.setImageResource(R.mipmap.zhongping);
                break;
            case "3":
                holder.tvPingjiaLev.setText("差评");
                holder.ivPinglunLev.setImageResource(R.mipmap.chaping);
                break;
        }
        holder.tvContext.setText(dataBean.getContent());
        // The score is concatenated as is, so a value of 5 gives "真实描述：5星".
        holder.tvZhenshimiaoshu.setText("真实描述：" + dataBean.getEvaluation_true_description() + "星");
        holder.tvFuwujineng.setText("服务技能：" + dataBean.getEvaluation_service_skill() + "星");
        holder.tvFuwutaidu.setText("服务态度：" + dataBean.getEvaluation_service_attitude() + "星");

        // Building a new adapter and grid for every bind replaces whatever a recycled row showed
        // before. With 3 columns, 7 photos take three lines of 3, 3 and 1.
        PingjiaPhotoListAdapter adapter = new PingjiaPhotoListAdapter(dataBean.getImages(), mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.recycleViewPic.setLayoutManager(layoutManager);
        holder.recycleViewPic.setAdapter(adapter);

        // Reports the review position together with the tapped photo position
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position1) {

                // Reports the row's current adapter position, not the one from bind time.
                // onItemClickListener2 must be set before any photo tap.
                int reviewPosition = holder.getAdapterPosition();
                // The holder has no current position when its row was removed or its data changed
                // before the next layout pass, so the tap is ignored.
                if (reviewPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClickListener2.onItemClick(v, reviewPosition, position1);


            }
        });


    }

    @Override
    public int getItemCount() {
        // mList must stay non-null, because size is called without a check.
        return mList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pingjia_lev)
        TextView tvPingjiaLev;
        @BindView(R.id.iv_pinglun_lev)
        ImageView ivPinglunLev;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.recycleView_pic)
        NoScrollRecycleView recycleViewPic;
        @BindView(R.id.tv_zhenshimiaoshu)
        TextView tvZhenshimiaoshu;
        @BindView(R.id.tv_fuwujineng)
        TextView tvFuwujineng;
        @BindView(R.id.tv_fuwutaidu)
        TextView tvFuwutaidu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Sets all ten @BindView fields, which onBindViewHolder then uses directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
