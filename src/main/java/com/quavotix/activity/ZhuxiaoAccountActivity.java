/*
 * Closes the signed-in user's account. The button opens a confirmation dialog whose confirm
 * callback calls initDate, which posts the stored token to MyUrl.closeAccount. On a success code
 * the saved token and user id are emptied, the login screen is started and all tracked activities
 * are finished.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.FiveFragmentBean;
import com.quavotix.dialog.DialogHint;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ZhuxiaoAccountActivity extends BaseActivity {

    @BindView(R.id.btn_comit)
    TextView btnComit;

    @Override
    public int setBaseView() {
        return R.layout.activity_zhuxiao_account;
    }

    @Override
    public String setTitleText() {
        return "注销账号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_comit)
    public void onViewClicked() {
        // The request is sent only from the dialog's confirm callback, not directly from the
        // button.
        new DialogHint(mContext, "确认", "是否确认注销？", new DialogHint.setOnDialogClickListener() {
            @Override
            public void onClick(View v) {
                initDate();
            }
        });
    }


    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Only this copy is logged, so the token is left out of the log line.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.closeAccount, ZhuxiaoAccountActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("注销账号", response.body());
                FiveFragmentBean bean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                // The server message is shown for any code, success or not.
                ToastUtils.showToast(bean.getMsg());
                // On any other code nothing else changes and the user stays on this screen.
                if (Contans.LOGIN_CODE1==bean.getCode()){
                    // Emptying both stored values logs the user out locally before the login
                    // screen opens.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
                    startActivity(new Intent(mContext, LoginActivityNew.class));
                    ActivityUtils.getInstance().finishAllActivity();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or server errors only show a toast; stored login data is left as it was.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


}
