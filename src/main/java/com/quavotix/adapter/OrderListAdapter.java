/*
 * Shows a scrollable list of service orders, one row per order bean, and runs a once-a-second
 * countdown for them. startTime runs a Timer whose task hops to the UI thread, lowers each bean's
 * remaining useTime by 1000 ms and calls notifyItemChanged, so RecyclerView calls onBindViewHolder
 * again. On that rebind, case "4" rows redraw their remaining time through setTime and
 * setTimeShow. The timer field is the shared state that stops a second Timer from starting and
 * lets onDetachedFromRecyclerView cancel it. Every clickable view in a row reports to one
 * OnItemClickListener, which must be set through setOnItemClickListener before any tap.
 */
package com.quavotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.OrderListFragmentBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.view.RoundImageView;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单列表
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {


    /**
     * Holds the caller's own list reference, so the countdown changes the caller's beans in place,
     * and a caller that adds or removes items must notify this adapter itself.
     */
    private List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean> mList;
    /**
     * Must be an Activity: the timer task casts it to reach isFinishing and runOnUiThread, so any
     * other Context fails with ClassCastException on the first tick.
     */
    private Context mContext;
    OnItemClickListener onItemClickListener;
    /**
     * Null until startTime runs, and null again after onDetachedFromRecyclerView; a non-null value
     * stops startTime from building another Timer.
     */
    private Timer timer;

    public OrderListAdapter(List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
        // The countdown starts as soon as the adapter is built. The Timer is kept and cancelled
        // when the adapter leaves its RecyclerView or the Activity is finishing.
        startTime();
    }

    // 每秒递减各订单的剩余时间并刷新对应条目
    private void startTime() {
        // The constructor and onAttachedToRecyclerView both call this, so without the guard an
        // attach would start a second Timer and every countdown would drop twice per second.
        if (timer != null) {
            return;
        }
        // Kept in a final local so the task cancels the Timer it belongs to even if the field has
        // been cleared or replaced. When the task cancels it, the field still holds the cancelled
        // Timer, so startTime returns early until onDetachedFromRecyclerView resets it.
        final Timer t = new Timer();
        timer = t;
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the Timer's background thread each tick; once the Activity is
                // finishing, the Timer stops and no more UI work is posted.
                if (((Activity) mContext).isFinishing()) {
                    t.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, where the mList changes and notifyItemChanged
                        // calls are made, because RecyclerView must be notified on that thread.
                        for (int i = 0; i < mList.size(); i++) {
                            long useTime = mList.get(i).getUseTime();
                            // Only values above 1000 ms are counted down, so a countdown stops at
                            // its last value of 1000 or less and that row is no longer refreshed.
                            // Example: 2500 becomes 1500, then 500, and then stays at 500.
                            if (useTime > 1000) {
                                mList.get(i).setUseTime(useTime - 1000);
                                // Either branch refreshes the item. The flag turns false only on
                                // the tick that takes a flagged item to 1000 or less; for example,
                                // 1800 with the flag true becomes 800 with the flag false. Every
                                // other tick sets the flag true.
                                if ((useTime - 1000) <= 1000 && mList.get(i).isTimeFlag()){
                                    mList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                }else {
                                    mList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout._order_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Called for each new row and again for each notifyItemChanged from the timer, so every
        // view that any case changes has to be set again here for recycled holders.
        OrderListFragmentBean.DataBeanX.OrderListBean.DataBean dataBean = mList.get(position);
        // Assumes at least one technician: an empty technicianinfo list throws
        // IndexOutOfBoundsException here.
        GlideUtil.ShowCircleImg(mContext, dataBean.getTechnicianinfo().get(0).getTechnician_avatar(), holder.ivHead);
        holder.tvName.setText(dataBean.getTechnicianinfo().get(0).getTechnician_username());
        // ivDuo marks orders that have more than one technician.
        if (dataBean.getTechnicianinfo().size() > 1) {
            holder.ivDuo.setVisibility(View.VISIBLE);
        } else {
            holder.ivDuo.setVisibility(View.GONE);
        }
        GlideUtil.ShowImage(mContext, dataBean.getProject_service_image(), holder.ivPic);
        holder.tvTitile.setText(dataBean.getProject_service_name());
        holder.tvPrice.setText("¥ " + dataBean.getProject_service_price());
        holder.tvNum.setText("X" + dataBean.getProject_service_count());
        // Appending "" turns the value into a String for setText.
        holder.tvTotalMoney.setText(dataBean.getTotal_money() + "");

        // btnLeft is reset to the gray outline and gray text on every bind because case "4" gives
        // it another background and white text. Without this reset, a recycled holder would carry
        // that look into other states.
        holder.btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_line));
        holder.btnLeft.setTextColor(mContext.getResources().getColor(R.color.color99));
        holder.btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_line));
        holder.btnLeft.setTextColor(mContext.getResources().getColor(R.color.color99));


        // order_status is compared as a String. Each case sets the state label, whether the
        // countdown shows, and the visibility and text of the four buttons. A status that is not
        // listed changes none of them, so the row keeps whatever the holder last showed.
        switch (dataBean.getOrder_status()) {
            case "0":
                //待支付
                //取消订单  立即付款
                holder.tvOrderState.setText("待支付");
                holder.tvOrderTime.setVisibility(View.GONE);
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("取消订单");
                holder.btnRight.setText("立即付款");
                holder.btnMiddle0.setVisibility(View.GONE);
                holder.btnMiddle.setVisibility(View.GONE);
                break;
            case "7":
                //已拒绝
                holder.btnMiddle0.setVisibility(View.GONE);
                holder.btnMiddle.setVisibility(View.VISIBLE);
                holder.tvOrderState.setText("已拒绝");
                holder.tvOrderTime.setVisibility(View.GONE);
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.GONE);
                holder.btnLeft.setText("删除订单");
                break;
            case "1":
            case "2":
                holder.btnMiddle0.setVisibility(View.GONE);
                holder.btnMiddle.setVisibility(View.VISIBLE);
                //待接单

                if ("0".equals(dataBean.getWaitorder_refund_money())){
                    //待接单，申请退款
                    holder.tvOrderState.setText("待接单");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.VISIBLE);
                    holder.btnRight.setVisibility(View.GONE);
                    holder.btnLeft.setText("申请退款");
                }else if ("1".equals(dataBean.getWaitorder_refund_money())){
                    //待接单，退款审核中
                    holder.tvOrderState.setText("退款审核中");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.GONE);
                    holder.btnRight.setVisibility(View.GONE);
                    holder.btnLeft.setText("申请退款");
                }else if ("2".equals(dataBean.getWaitorder_refund_money())){
                    //待接单，已退款
                    holder.tvOrderState.setText("已退款");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.VISIBLE);
                    holder.btnRight.setVisibility(View.GONE);
                    holder.btnLeft.setText("删除订单");
                }else if ("3".equals(dataBean.getWaitorder_refund_money())){
                    //待接单，拒绝退款
                    holder.tvOrderState.setText("待接单(拒绝退款)");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.VISIBLE);
                    holder.btnRight.setVisibility(View.GONE);
                    holder.btnLeft.setText("申请退款");
                }

                break;
            case "3":
                holder.btnMiddle0.setVisibility(View.GONE);
                holder.btnMiddle.setVisibility(View.VISIBLE);
                //待服务
                if ("0".equals(dataBean.getWaitservice_refund_money())){
                    //待服务，申请退款，我要加钟
                    holder.tvOrderState.setText("待服务");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.VISIBLE);
                    holder.btnRight.setVisibility(View.VISIBLE);
                    holder.btnLeft.setText("申请退款");
                    holder.btnRight.setText("我要加钟");
                }else if ("1".equals(dataBean.getWaitservice_refund_money())){
                    //待服务，退款审核中
                    holder.tvOrderState.setText("待服务(退款审核中)");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.GONE);
                    holder.btnRight.setVisibility(View.GONE);
                }else if ("2".equals(dataBean.getWaitservice_refund_money())){
                    //待服务，已退款
                    holder.tvOrderState.setText("已退款");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.VISIBLE);
                    holder.btnRight.setVisibility(View.GONE);
                    holder.btnLeft.setText("删除订单");
                }else if ("3".equals(dataBean.getWaitservice_refund_money())){
                    //待服务，拒绝退款
                    holder.tvOrderState.setText("待服务(拒绝退款)");
                    holder.tvOrderTime.setVisibility(View.GONE);
                    holder.btnLeft.setVisibility(View.VISIBLE);
                    holder.btnRight.setVisibility(View.VISIBLE);
                    holder.btnLeft.setText("申请退款");
                    holder.btnRight.setText("我要加钟");
                }
                break;
            case "4":
                //服务中 倒计时
                holder.btnMiddle0.setVisibility(View.VISIBLE);
                holder.btnMiddle.setVisibility(View.GONE);
                holder.tvOrderState.setText("服务中");
                holder.tvOrderTime.setVisibility(View.VISIBLE);
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("我要加钟");
                holder.btnLeft.setGravity(Gravity.CENTER);
                holder.btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.msg_weidu2));
                holder.btnLeft.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnRight.setText("服务完成");
                // setTime only fills tvOrderTime from the bean's useTime; the catch is required
                // because setTime declares ParseException.
                try {
                    setTime(holder, position);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "6":
                //已完成
                holder.btnMiddle0.setVisibility(View.GONE);
                holder.btnMiddle.setVisibility(View.VISIBLE);
                holder.tvOrderState.setText("已完成");
                holder.tvOrderTime.setVisibility(View.GONE);
                holder.btnLeft.setVisibility(View.VISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnLeft.setText("删除订单");
                holder.btnRight.setText("再来一单");
                break;
            case "5":
                //待评价
                holder.btnMiddle0.setVisibility(View.GONE);
                holder.btnMiddle.setVisibility(View.VISIBLE);
                holder.tvOrderState.setText("待评价");
                holder.tvOrderTime.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the left button's space in the layout.
                holder.btnLeft.setVisibility(View.INVISIBLE);
                holder.btnRight.setVisibility(View.VISIBLE);
                holder.btnRight.setText("去评价");
                break;
        }


        // All five listeners pass the tapped view and the position captured at this bind to the
        // same callback, which tells the actions apart by the view. onItemClickListener must be
        // set first, or a tap throws NullPointerException.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.btnMiddle0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.btnMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

    }


    /**
     * 设置倒计时
     *
     * @param holder
     * @param position
     * @throws ParseException
     */
    private void setTime(ViewHolder holder, int position) throws ParseException {
        OrderListFragmentBean.DataBeanX.OrderListBean.DataBean dataBean = mList.get(position);
        // At 1000 ms or less the row shows "00:00", matching the point where the timer stops
        // counting down. Example: a useTime of 125500 gives 125 seconds for setTimeShow.
        if (dataBean.getUseTime() > 1000) {
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            long seconds = dataBean.getUseTime() / 1000;
            setTimeShow(seconds, holder);
        } else {
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            holder.tvOrderTime.setText("00:00");
        }
    }

    /**
     * 时间转换显示
     *
     * @param mss
     * @param holder
     */
    private void setTimeShow(long mss, ViewHolder holder) {

        // mss is whole seconds. minutes is the total number of minutes, not wrapped at 60, and
        // only minutes and seconds are printed.
        long Hours = (mss / 3600);

        int hours = (int) Hours;
        int minutes = (int) (mss / 60);
        int seconds = (int) (mss % 60);
        long days = (Hours / 24);
        int second = seconds;
        int minute = minutes;
        int hour = hours;


        // Shows one second less than mss, borrowing a minute when seconds go below zero. Example:
        // 125 gives minutes 2 and seconds 5, shown as "02:04"; 120 gives 2 and 0, and second -1
        // borrows to "01:59".
        second -= 1;

        if (second < 0) {

            minute = minute - 1;
            second = 59;
            if (minute < 0) {
                hour = hour - 1;
                minute = 59;

            }

        }
        String frinshTime = "";

        // Each part is zero-padded to two digits, and larger minute counts print in full, so 62
        // minutes prints "62".
        if (minute < 10) {
            frinshTime = "0" + minute;
        } else {
            frinshTime = "" + minute;
        }

        if (second < 10) {
            frinshTime += ":0" + second;
        } else {
            frinshTime += ":" + second;
        }
        holder.tvOrderTime.setText(frinshTime);
    }


    @Override
    public int getItemCount() {
        // Read from the shared list, so the count reflects any change the caller made to mList.
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Restarts the countdown after onDetachedFromRecyclerView cleared it; while the
        // constructor's Timer is still set, startTime returns at once.
        startTime();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling stops any further ticks for a list that is no longer shown. Clearing the
        // field lets a later attach start a fresh Timer, since a cancelled Timer cannot be
        // scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_duo)
        ImageView ivDuo;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.iv_pic)
        RoundImageView ivPic;
        @BindView(R.id.tv_titile)
        TextView tvTitile;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.btn_left)
        TextView btnLeft;
        @BindView(R.id.btn_middle0)
        TextView btnMiddle0;
        @BindView(R.id.btn_middle)
        TextView btnMiddle;
        @BindView(R.id.btn_right)
        TextView btnRight;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before any row is tapped, and it replaces any earlier listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
