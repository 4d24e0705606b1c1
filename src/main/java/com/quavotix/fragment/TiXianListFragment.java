/*
 * Shows a paged list of records of one type fetched from MyUrl.withdrawlinfo, with an optional
 * date-range filter. onCreateView binds the views and reads the "type" argument. It then sets up
 * the refresh layout and adapter in initView, loads page 1 through initDate, and subscribes to
 * "updateTiXianListFragment" events that carry a TimeSelectBean. The fields page, startTime,
 * endTime and mList are shared: refresh, load-more and the event change page and the range, and
 * initDate reads them to build each request. The response callbacks replace mList on page 1 and
 * append to it on later pages.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.adapter.TiXianDesListAdapter;
import com.quavotix.bean.TiXianListFragmentBean;
import com.quavotix.bean.TimeSelectBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TiXianListFragment extends Fragment {

    /**
     * Root view inflated in onCreateView and returned from it.
     */
    View thisView;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;

    Unbinder unbinder;
    /**
     * Copied from the arguments and sent unchanged as the "type" parameter; when the key is
     * absent, "" + null sends the text "null".
     */
    String type;
    private Context mContext;
    /**
     * Handed to the adapter at construction; the success callback changes this list and then calls
     * notifyDataSetChanged.
     */
    List<TiXianListFragmentBean.DataBeanX.DataBean> mList = new ArrayList<>();
    TiXianDesListAdapter mAdapter;
    /**
     * 1-based page sent with each request; set back to 1 by refresh and by a new date range, and
     * raised by load-more.
     */
    int page = 1;     //页数
    /**
     * Empty means no filter; the two dates are applied only when both are non-empty.
     */
    private String startTime="";
    private String endTime="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tixian, null, false);

        unbinder = ButterKnife.bind(this, thisView);

        // getArguments() must be non-null, so this fragment has to be created with an arguments
        // Bundle or this line throws NullPointerException.
        type = this.getArguments().getString("type");


        // initView must run first, because initDate's callbacks use mAdapter and the refresh
        // layout that it sets up.
        initView();
        initDate();


        // The observer is tied to this fragment's lifecycle, and every event stores the new range
        // and starts a fresh load.
        LiveEventBus.get().with("updateTiXianListFragment", TimeSelectBean.class).observe(this, new Observer<TimeSelectBean>() {
            @Override
            public void onChanged(@Nullable TimeSelectBean str) {
                startTime = str.getStartTime();
                endTime = str.getEndTime();

                // Going back to page 1 makes the filtered response replace the list instead of
                // being appended to the old rows.
                page = 1;
                initDate();

            }
        });

        return thisView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for initView's header view and for the error message in initDate's callback.
        this.mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is why the network callbacks check
        // refreshOrder and ivNoData for null before using them.
        unbinder.unbind();
    }

    private void initView() {

        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));

        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(headerView);
        refreshOrder.setBottomView(new LoadingView(getActivity()));

        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes the success callback clear mList before adding the new rows.
                page = 1;
                initDate();
            }


            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request is sent, and a failed load lowers it
                // again, so the next pull asks for the same page again.
                page++;
                initDate();
            }
        });


        mAdapter = new TiXianDesListAdapter(mList, getActivity());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(mAdapter);
        // Rows react to taps with nothing; the listener body is empty.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });


    }

    /**
     * Builds the request from the saved token, type and page, plus both dates when set, checks the
     * range, and posts it as JSON.
     */
    private void initDate() {

        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences on every call, so a new login takes effect on
        // the next load.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", "" + type);
        map.put("page", "" + page);

        if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){

            map.put("start_time",startTime);
            map.put("end_time",endTime);

            // A result of 1 ends the load here; 2 and 3 let it continue; 0 (a date that failed to
            // parse) matches no case, so the request still goes out with both strings.
            switch (timeCompare(mContext,startTime,endTime)){

                case 1:
                    // The toast text says the end time must be later than the start time.
                    ToastUtils.showToast("结束时间要大于开始时间");
                    // Returning here skips the request entirely, so the page is lowered again and
                    // any refresh or load-more animation that started is told to finish.
                    if (page > 1) {
                        page--;
                    }
                    if (refreshOrder != null) {
                        refreshOrder.finishLoadmore();
                        refreshOrder.finishRefreshing();
                    }
                    return;
                case 2:
                    break;

                case 3:
                    break;
            }





        }


        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.withdrawlinfo, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes any loading dialog that UtilBox is showing, then stops both refresh
                // animations whatever the outcome.
                UtilBox.dismissDialog();
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }

                Logger.d("提现明细", response.body());
                Gson gson = new Gson();
                // The body must be JSON that Gson can map onto TiXianListFragmentBean; data.data
                // holds the rows for this page.
                TiXianListFragmentBean postMessageBean = gson.fromJson(response.body(), TiXianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == postMessageBean.getCode()) {

                    // Page 1 replaces the rows and later pages append: a refresh that returns 10
                    // rows leaves 10, and a page-2 load of 10 more makes 20.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(postMessageBean.getData().getData());
                    mAdapter.notifyDataSetChanged();

                    // The empty view depends on the whole list, so an empty later page leaves the
                    // earlier rows on screen.
                    if (ivNoData != null && mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else if (ivNoData != null) {
                        ivNoData.setVisibility(View.GONE);
                    }


                } else {
                    // Any code other than Contans.LOGIN_CODE1 leaves mList as it is and shows the
                    // server's msg.
                    ToastUtils.showToast(postMessageBean.getMsg());
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                // The context kept from onAttach is used, so an error that arrives after detach
                // still shows its message.
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }

        });


    }


    //返回值：0参数格式错误；1开始时间大于结束时间；2开始时间和结束时间为同一时刻；3开始时间小于结束时间
    public static int timeCompare(Context context,String starttime, String endtime) {
        // Only the yyyy-MM-dd date part is compared, so two times on the same day give 2; parse
        // reads from the start of the string and may ignore any text after the date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 when either parse throws.
        int result = 0;
        try {
            Date start = format.parse(starttime);
            Date end = format.parse(endtime);
            if (end.getTime() < start.getTime()) {
                result = 1;
            } else if (end.getTime() ==start.getTime()) {
                result = 2;
            }else if(end.getTime() >start.getTime()){
                result = 3;
            }
        } catch (Exception e) {
            // The toast text means "failed"; the method then returns 0.
            Toast.makeText(context,"失败了",Toast.LENGTH_SHORT).show();
        }
        return result;
    }


}
