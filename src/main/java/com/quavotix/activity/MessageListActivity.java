/*
 * Shows a message hub with four categories, each with a latest-title line and an unread badge, and
 * opens a separate screen or a web chat page when a category row is tapped. onCreate binds the
 * views, builds the chat address from the stored user id, sets up pull-to-refresh, loads the
 * summary and then subscribes to two event-bus channels. One channel reloads the summary; the
 * other reports a chat client id to the server in a close request. Each load posts the stored
 * token and fills all four rows from one response, and leaving the screen posts an event so
 * another listener can refresh.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.MessageListActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表页面
 */
public class MessageListActivity extends BaseActivity {
    /**
     * Chat page address, filled in onCreate once the user id can be read from preferences; it is
     * empty until then.
     */
    private String kefuUrl = "";
    @BindView(R.id.tv_kefu_state)
    TextView tvKefuState;
    @BindView(R.id.tv_kefu_msg)
    TextView tvKefuMsg;
    @BindView(R.id.btn_msg_kehu)
    LinearLayout btnMsgKehu;
    @BindView(R.id.tv_pingtai_state)
    TextView tvPingtaiState;
    @BindView(R.id.tv_pingtai_msg)
    TextView tvPingtaiMsg;
    @BindView(R.id.btn_msg_pingtai)
    LinearLayout btnMsgPingtai;
    @BindView(R.id.tv_xitong_state)
    TextView tvXitongState;
    @BindView(R.id.tv_xitong_msg)
    TextView tvXitongMsg;
    @BindView(R.id.btn_msg_xitong)
    LinearLayout btnMsgXitong;
    @BindView(R.id.tv_tousu_state)
    TextView tvTousuState;
    @BindView(R.id.tv_tousu_msg)
    TextView tvTousuMsg;
    @BindView(R.id.btn_msg_tousu)
    LinearLayout btnMsgTousu;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @Override
    public int setBaseView() {
        return R.layout.activity_message_list;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Built once per creation, so a user id stored later is not picked up until the activity
        // is created again.
        kefuUrl = "https://h5.chatdesk.example/h5chat/#/platformChat?user_id=" + SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID) + "&style=2";
        initViews();
        initDate();
        // These observers are tied to this activity's lifecycle and stop receiving posts once it
        // is destroyed.
        LiveEventBus.get().with("updateMessageListActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate();
            }
        });
        // The posted string is passed on as the client_id of a close request; the summary is not
        // reloaded by this channel.
        LiveEventBus.get().with("updateMessageListActivity2", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate2(s);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not anything was opened, so the screen listening on
        // this channel can refresh.
        LiveEventBus.get().with("updateOneFragment2").post("");
    }

    @OnClick({R.id.btn_msg_kehu, R.id.btn_msg_pingtai, R.id.btn_msg_xitong, R.id.btn_msg_tousu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Customer chat opens the web screen with the address built in onCreate and tags the
            // launch with a from extra naming this activity.
            case R.id.btn_msg_kehu:
                startActivity(new Intent(mContext, WebView2Activity.class).putExtra("from", "MessageListActivity").putExtra("url", kefuUrl));
                break;
            case R.id.btn_msg_pingtai:
                startActivity(new Intent(mContext, MessagePingtaiListActivity.class));
                break;
            case R.id.btn_msg_tousu:
                startActivity(new Intent(mContext, MessageTousuListActivity.class));
                break;
            case R.id.btn_msg_xitong:
                startActivity(new Intent(mContext, MessageSystemListActivity.class));
                break;
        }
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        // Both pull-down and pull-up rerun the same single summary request, because the hub has no
        // pages; pull-up never loads additional data.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                initDate();
            }
        });
    }

    /*
          获取消息
         */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The login token read from preferences is the only request parameter.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.messageList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped whichever gesture started the load, and the null check
                // skips this if the field has already been cleared.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("消息列表", response.body());
                // Rows are filled only when the code equals Contans.LOGIN_CODE1; any other code
                // shows the server's msg as a toast and leaves the rows unchanged.
                MessageListActivityBean demandHallActivityBean = new Gson().fromJson(response.body(), MessageListActivityBean.class);
                if (Contans.LOGIN_CODE1 == demandHallActivityBean.getCode()) {
                    // Each title falls back to a placeholder text when it is null or empty, so an
                    // empty chat_record_title shows the placeholder instead of a blank line.
                    tvKefuMsg.setText(TextUtils.isEmpty(demandHallActivityBean.getData().getChat_record_title()) ? "暂无消息" : demandHallActivityBean.getData().getChat_record_title());
                    tvPingtaiMsg.setText(TextUtils.isEmpty(demandHallActivityBean.getData().getPlatform_announcement_title()) ? "暂无消息" : demandHallActivityBean.getData().getPlatform_announcement_title());
                    tvXitongMsg.setText(TextUtils.isEmpty(demandHallActivityBean.getData().getPlatform_message_title()) ? "暂无消息" : demandHallActivityBean.getData().getPlatform_message_title());
                    tvTousuMsg.setText(TextUtils.isEmpty(demandHallActivityBean.getData().getOrder_complaints_title()) ? "暂无消息" : demandHallActivityBean.getData().getOrder_complaints_title());
                    // Only a state of exactly "1" shows the badge. Any other value, including
                    // null, hides it with INVISIBLE, so the row keeps its layout space.
                    if ("1".equals(demandHallActivityBean.getData().getChat_record_state())) {
                        tvKefuState.setVisibility(View.VISIBLE);
                    } else {
                        tvKefuState.setVisibility(View.INVISIBLE);
                    }
                    if ("1".equals(demandHallActivityBean.getData().getPlatform_announcement_state())) {
                        tvPingtaiState.setVisibility(View.VISIBLE);
                    } else {
                        tvPingtaiState.setVisibility(View.INVISIBLE);
                    }
                    if ("1".equals(demandHallActivityBean.getData().getPlatform_message_state())) {
                        tvXitongState.setVisibility(View.VISIBLE);
                    } else {
                        tvXitongState.setVisibility(View.INVISIBLE);
                    }
                    if ("1".equals(demandHallActivityBean.getData().getOrder_complaints_state())) {
                        tvTousuState.setVisibility(View.VISIBLE);
                    } else {
                        tvTousuState.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ToastUtils.showToast(demandHallActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // A network failure shows only a generic error string, and the rows keep their
                // previous text.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Sends the token and the received client_id to the closeClient endpoint. The reply is only
     * logged, so neither success nor failure changes the screen.
     */
    private void initDate2(String client_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("client_id", client_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.closeClient, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("聊天退出", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
