/*
 * Shows the user's refund orders as a paged list with pull-to-refresh and load-more. The field
 * page acts as the shared cursor: refresh resets it to 1, load-more increments it, and initDate
 * sends it along with the token. An answer for page 1 replaces the list, while answers for later
 * pages are appended. The order status decides each row's status label and which of two refund
 * detail screens opens when the row is tapped.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.MyRefundListActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款/售后列表，点击进入退款信息
 */
public class MyRefundListActivity extends BaseActivity {

    private RecyclerView recycleView;
    private TwinklingRefreshLayout refresh;
    private LinearLayout ivNoData;
    private RefundAdapter mAdapter;
    private List<MyRefundListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * The page to request next. It starts at 1 and goes back by one when a load-more request
     * fails.
     */
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_refund_list;
    }

    @Override
    public String setTitleText() {
        return "退款/售后";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recycleView = findViewById(R.id.recycleView);
        refresh = findViewById(R.id.refresh);
        ivNoData = findViewById(R.id.iv_no_data);
        initView();
        initDate();
    }

    private void initView() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the answer clear the old rows before adding the new ones.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so initDate asks for the following page; onError
                // undoes the increment.
                page++;
                initDate();
            }
        });
        mAdapter = new RefundAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
    }

    /**
     * 退款信息：待服务订单看退款详情，待接单订单的退款信息随订单带过去
     */
    private void toDetails(MyRefundListActivityBean.DataBeanX.DataBean dataBean) {
        // For order_status "3" only the id is passed. Any other value, including null, passes
        // total, refund time and instructions as extras instead.
        if ("3".equals(dataBean.getOrder_status())) {
            startActivity(new Intent(mContext, ApplyRefundDetailsActivity.class).putExtra("id", dataBean.getId()));
        } else {
            startActivity(new Intent(mContext, ApplyRefundDetailsActivity2.class)
                    .putExtra("returned_TotalMoney", dataBean.getTotal_money())
                    .putExtra("returned_Time", dataBean.getRefund_time())
                    .putExtra("returned_des", dataBean.getRefund_instructions()));
        }
    }

    /**
     * 退款列表
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The request carries whatever page holds when it is sent, so refresh and load-more must
        // set page before calling.
        map.put("page", page + "");
        OkgoUtils.postRequest(MyUrl.refundOrderList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are stopped whichever gesture started the request.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("退款列表", response.body());
                MyRefundListActivityBean bean = new Gson().fromJson(response.body(), MyRefundListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Example: after two loads of 10 rows each the list holds 20 rows; a refresh
                    // (page 1) clears them and shows only the new first page.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the whole list, so an empty later page does not
                    // show it while earlier rows remain.
                    ivNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Only load-more moves page past 1, so rolling back here lets the next load-more
                // ask for the same page again; a failed refresh stays at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_refund_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows read mList directly, so every change to the list must be followed by
            // notifyDataSetChanged.
            final MyRefundListActivityBean.DataBeanX.DataBean dataBean = mList.get(position);
            GlideUtil.ShowImage(mContext, dataBean.getProject_service_image(), holder.ivPic);
            holder.tvTitile.setText(dataBean.getProject_service_name());
            // The amount is the server string after a "¥ " prefix, with no number formatting.
            holder.tvTotalMoney.setText("¥ " + dataBean.getTotal_money());
            //待服务看待服务退款状态，其余看待接单退款状态
            String state = "3".equals(dataBean.getOrder_status())
                    ? dataBean.getWaitservice_refund_money() : dataBean.getWaitorder_refund_money();
            // Example: order_status "3" with waitservice_refund_money "2" shows 已退款. A state of
            // "3" shows 拒绝退款, and any other value, including null, shows 退款审核中.
            if ("2".equals(state)) {
                holder.tvState.setText("已退款");
            } else if ("3".equals(state)) {
                holder.tvState.setText("拒绝退款");
            } else {
                holder.tvState.setText("退款审核中");
            }
            // A new listener is set on every bind, replacing the one left from the row's previous
            // item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetails(dataBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPic;
            TextView tvTitile;
            TextView tvTotalMoney;
            TextView tvState;

            /**
             * Views are looked up once per holder and reused across binds.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ivPic = itemView.findViewById(R.id.iv_pic);
                tvTitile = itemView.findViewById(R.id.tv_titile);
                tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
                tvState = itemView.findViewById(R.id.tv_order_state);
            }
        }
    }
}
