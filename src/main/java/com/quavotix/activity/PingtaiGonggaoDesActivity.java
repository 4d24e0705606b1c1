/*
 * Loads one announcement by the id passed in the intent and shows its title, time and HTML-like
 * content. onCreate binds the views and calls initData once; there is no refresh or paging. On a
 * success code the callback first posts empty events on three LiveEventBus channels so that
 * screens observing them can update, then fills the views. Any other code, or a network error,
 * only shows a toast.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.XieYiActivityBean2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class PingtaiGonggaoDesActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Taken from the intent extra "id" and sent as "platform_id".
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_pingtaigonggao;
    }

    @Override
    public String setTitleText() {
        // Returns only spaces, leaving the base title blank; the announcement's own title goes
        // into tvTitle.
        return "  ";
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("platform_id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.platformAnnouncementInfo, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("平台公告详情", response.body());

                XieYiActivityBean2 bean = new Gson().fromJson(response.body(), XieYiActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The payload is an empty string, so only the channel name carries meaning.
                    // These events fire every time the detail loads successfully.
                    LiveEventBus.get().with("updateMessageListActivity").post("");
                    LiveEventBus.get().with("updateOneFragment2").post("");
                    LiveEventBus.get().with("updateMessagePingtaiListActivity").post("");
                    tvTitle.setText(bean.getData().getTitle());
                    tvTime.setText(bean.getData().getCretetime());
                    // The content string is handed to UtilBox.showInfo to render in webView.
                    UtilBox.showInfo(webView, bean.getData().getContent());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Nothing is retried, and the views keep their layout defaults.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
