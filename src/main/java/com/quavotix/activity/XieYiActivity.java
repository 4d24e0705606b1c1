/*
 * Shows one of several agreement or notice texts in a WebView, chosen by the "type" extra. "1" and
 * "2" share a request to MyUrl.agreement and pick a field by type, "3" displays the "door_service"
 * extra directly, "4" posts the login token to MyUrl.oprationProcess, "5" reads platform_statement
 * from MyUrl.aboutus, and "6" reads from MyUrl.getyinsizhengcegaiyao. Each request parses the body
 * with Gson and writes the chosen field into the WebView through UtilBox.showInfo when the code
 * equals Contans.LOGIN_CODE1. Otherwise it toasts the server message, or a generic message on a
 * network error.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.AboutUsActivityBean;
import com.quavotix.bean.XieYiActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：服务协议
 */
public class XieYiActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Kept as a field because initData's callback switches on it again to choose between the
     * service and privacy texts.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // A type outside "1" to "6" sets no title and loads nothing.
        switch (type) {
            case "1":
                setTitle("服务协议");
                initData();
                break;
            case "2":
                setTitle("隐私协议");
                initData();
                break;
            case "3":
                setTitle("上门服务协议");
                // Type "3" makes no request; the text comes from the caller's door_service extra.
                final String door_service = getIntent().getStringExtra("door_service");
                UtilBox.showInfo(webView, door_service);
                break;
            case "4":
                setTitle("操作流程");
                initData2();
                break;
            case "5":
                setTitle("平台声明");
                initDate3();
                break;
            case "6":
                setTitle("隐私政策概要");
                initData6();
                break;
        }

    }

    /**
     * 服务协议、隐私协议
     */
    private void initData() {
        // Sends an empty parameter map, so no token is included; types "1" and "2" both use this
        // one request.
        Map<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.agreement, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseInfo = response.body();
                Logger.d("协议", responseInfo);
                XieYiActivityBean xieYiActivityBean = new Gson().fromJson(responseInfo, XieYiActivityBean.class);
                if (Contans.LOGIN_CODE1 == xieYiActivityBean.getCode()) {
                    // One response carries both texts, and type selects which one is shown. Only
                    // types "1" and "2" reach this callback.
                    switch (type) {
                        case "1":
                            UtilBox.showInfo(webView, xieYiActivityBean.getData().getService_agreement());
                            break;
                        case "2":
                            UtilBox.showInfo(webView, xieYiActivityBean.getData().getPrivacy_policy());
                            break;
                    }
                } else {
                    // A non-matching code shows the server's msg and leaves the WebView untouched.
                    ToastUtils.showToast(xieYiActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows the errintent toast, and nothing is written to the
                // WebView.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * 操作流程
     */
    private void initData2() {
        Map<String, String> param = new HashMap<>();
        // Unlike the other requests here, this one sends the stored login token.
        param.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", param.toString());
        OkgoUtils.postRequest(MyUrl.oprationProcess, null, null, param, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String responseInfo = response.body();
                Logger.d("操作流程", responseInfo);
                XieYiActivityBean xieYiActivityBean = new Gson().fromJson(responseInfo, XieYiActivityBean.class);
                if (Contans.LOGIN_CODE1 == xieYiActivityBean.getCode()) {
                    UtilBox.showInfo(webView, xieYiActivityBean.getData().getOpration_process());
                } else {
                    ToastUtils.showToast(xieYiActivityBean.getMsg());
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Parses the response as AboutUsActivityBean rather than XieYiActivityBean and shows only its
     * platform_statement field.
     */
    private void initDate3() {
        HashMap<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        // This overload passes the activity, where the other requests here pass two nulls.
        OkgoUtils.postRequest(MyUrl.aboutus, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseInfo = response.body();
                Logger.d("平台声明", responseInfo);
                AboutUsActivityBean aboutUsActivityBean = new Gson().fromJson(responseInfo, AboutUsActivityBean.class);
                if (Contans.LOGIN_CODE1 == aboutUsActivityBean.getCode()) {
                    String platform_statement = aboutUsActivityBean.getData().getPlatform_statement();
                    UtilBox.showInfo(webView, platform_statement);

                } else {
                    ToastUtils.showToast(aboutUsActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Same bean and flow as initData, but the request goes to MyUrl.getyinsizhengcegaiyao and the
     * callback shows getYinsizhengcegaiyao.
     */
    private void initData6() {
        Map<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getyinsizhengcegaiyao, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseInfo = response.body();
                Logger.d("协议", responseInfo);
                XieYiActivityBean xieYiActivityBean = new Gson().fromJson(responseInfo, XieYiActivityBean.class);
                if (Contans.LOGIN_CODE1 == xieYiActivityBean.getCode()) {
                    UtilBox.showInfo(webView, xieYiActivityBean.getData().getYinsizhengcegaiyao());
                } else {
                    ToastUtils.showToast(xieYiActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_xie_yi;
    }

    @Override
    public String setTitleText() {
        return "协议";
    }
}
