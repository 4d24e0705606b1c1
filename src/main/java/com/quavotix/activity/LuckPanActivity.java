/*
 * Shows a lottery wheel that runs as a local HTML page in a WebView, with a time range, rules text
 * and a strip of winners around it. onCreate reads the object passed as the "dataBean" extra,
 * fills the labels, sets up the WebView and loads the page. When the page finishes loading,
 * reqeustHuodongData passes the login token and ids into the page through setTokenIds and fetches
 * the winners list. The page calls back through the object registered as "androidJS": showMessage
 * and success each open a dialog 4000 ms later. The record link opens LuckLogListActivity for the
 * same ids.
 */
package com.quavotix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.HuoDongDataBean;
import com.quavotix.bean.HuodongList;
import com.quavotix.bean.ZhongjianListBean;
import com.quavotix.dialog.DialogZhongJiangHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;

/**
 * 展示抽奖轮盘 轮盘为webView
 */

public class LuckPanActivity extends BaseActivity {


    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.text_rule)
    TextView textRule;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.logList)TextView logList;
    private HuoDongDataBean dataBean;

    @BindView(R.id.hit_user)
    View hit_user;
    @BindView(R.id.hit_user_tv)
    TextView textView;
    /**
     * Passes ids as the "id" extra; the record list reads it and sends it back to the server as
     * its ids parameter. ids is "" when no dataBean was passed in.
     */
    @OnClick({R.id.logList})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, LuckLogListActivity.class);
        intent.putExtra("id", ids);
        startActivity(intent);
    }
    /**
     * The winners text view takes focus again when this screen comes back, just as it does when
     * either dialog is confirmed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(textView.isFocusable()){
            textView.requestFocus();
        }
    }
    @Override
    public String setTitleText() {
        return "幸运抽奖";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_luck_pan;
    }

    /**
     * Set from dataBean in onCreate, and again each time the page finishes loading.
     */
    private String ids = "";
    private int cishu = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Without a dataBean, the labels stay unset and ids stays "". reqeustHuodongData then
        // returns at once, without calling the page or the server.
        dataBean = (HuoDongDataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean!=null){
            ids = dataBean.getId() + "";

            textTime.setText(dataBean.getStrtime()+"~"+dataBean.getEndtime());

            // The rules arrive as HTML and are shown as styled text.
            textRule.setText(Html.fromHtml(dataBean.getGaishu()));

        }

        // The client and settings are applied before loadUrl, so JavaScript is enabled and
        // onPageFinished is in place for the asset load.
        initView();

        // WebView加载web资源
        webView.setBackgroundColor(0); // 设置背景色透明

        // 动态设置高度
        webView.getLayoutParams().height = UtilBox.getWindowWith(this) + UtilBox.dip2px(80,this.getApplicationContext());

        // Loads the wheel page from the app's assets; when it finishes, onPageFinished calls
        // reqeustHuodongData.
        webView.loadUrl("file:///android_asset/luckban.html");

        /**
         * 载入js
         * 参数二: 注入Js对象的名字. 用于在Js中调用本地Java类
         */
        webView.addJavascriptInterface(new JSInterface(), "androidJS");
    }



    class JSInterface {

        /**
         * 供 js 调用的方法需要添加注解
         */
        @JavascriptInterface
        public void showMessage(final String data) {

            // The message dialog appears 4000 ms after the page calls this method.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Boolean b = false;
                    // dismissOnBackPressed(false) stops the back key from closing the dialog; the
                    // page's text is the dialog body, and confirming returns focus to the winners
                    // text view.
                    new XPopup.Builder(LuckPanActivity.this).dismissOnBackPressed(b).dismissOnBackPressed(b).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            super.onShow();
                        }
                    }) .asConfirm("提示", data, "",
                            "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    textView.requestFocus();
                                }
                            }, null, true)
                            .show();
                }
            },4000);

        }

        @JavascriptInterface
        public void success(final String data,final String image) {

            webView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Log.e("LuckPanActivity",image);
                    // Shows the win dialog with the text and image URL that the page passed;
                    // confirming returns focus to the winners text view.
                    DialogZhongJiangHint dialogTip = new DialogZhongJiangHint(LuckPanActivity.this);
                    dialogTip.setTitleContent("",data,"");
                    dialogTip.setImage(image);
                    dialogTip.popupInfo = new PopupInfo();
                    dialogTip.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            textView.requestFocus();
                        }
                    });

                    dialogTip.show();
                }
            },4000);

        }
    }


    /**
     * Runs after every finished page load, so setTokenIds is already defined in the page when it
     * is called. It also refreshes the labels and stores cishu from dataBean.
     */
    private void reqeustHuodongData() {
        if (dataBean == null) return;
        textTime.setText(dataBean.getStrtime()+"~"+dataBean.getEndtime());

        textRule.setText(Html.fromHtml(dataBean.getGaishu()));

        ids = dataBean.getId() + "";
        cishu = dataBean.getCishu();
        //给 h5 上层传参数
        final String token = SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN);
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // With token "abc" and ids "7", the string becomes
                // javascript:setTokenIds('abc','7'); each value sits inside single quotes.
                String url = "javascript:setTokenIds('" + token + "','"+ids+"');";
                Log.e("LuckPanActivity",url);
                // The result callback is null, so any value the script returns is ignored.
                webView.evaluateJavascript(url,null);
            }
        },1);

        // The winners list is fetched again after each page load.
        requestZhongjian();
    }

    /**
     * 请求中奖记录列表
     */
    private void requestZhongjian() {
        // POSTs type "1", ids and the login token. No onError is overridden here, so a failed
        // request leaves the strip as it was.
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("ids", ids);
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.getzhonglog, this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ZhongjianListBean dataBean = new Gson().fromJson(response.body(),ZhongjianListBean.class);
                // Only code 1 with non-null data updates the strip; any other response leaves it
                // unchanged.
                if (dataBean!=null && dataBean.getCode() == 1 && dataBean.getData()!=null){
                    StringBuffer buffer =new StringBuffer();
                    if (dataBean.getData().size() >0){
                        hit_user.setVisibility(View.VISIBLE);
                    }else{
                        hit_user.setVisibility(View.GONE);
                    }

                    // Each entry's first string is appended with no separator, so
                    // [["A","x"],["B","y"]] gives "AB". An empty list hides the strip and sets the
                    // text to "".
                    for (ArrayList<String> str : dataBean.getData()){
                        buffer.append(str.get(0));
                    }
                    textView.setText(buffer.toString());
                }
            }
        });
    }

    //初始化webview
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // The client below reacts to finished loads and SSL errors; the settings below turn on
        // JavaScript and DOM storage for the wheel page.
        webView.setWebViewClient(new WebViewClient(){

            //页面加载完成后调用onPageFinished()
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                reqeustHuodongData();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled rather than continued.
                handler.cancel();
            }
        });
        WebSettings settings = webView.getSettings();
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //开启 DOM 存储
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        //设置是否开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // MIXED_CONTENT_ALWAYS_ALLOW only exists from API 21, hence the version check. It lets an
        // https page load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许 https 页面加载 http 资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void huodongList(String ids) {
        HttpParams params = new HttpParams();
        params.put("ids",ids);params.put("type","1");
        OkgoUtils.getRequest(MyUrl.prizedrawIndex,this,params,new StringCallback(){
            @Override
            public void onSuccess(Response<String>response){
                HuodongList dataBean = new Gson().fromJson(response.body(),HuodongList.class);
                if (dataBean.getCode() == 1 &&dataBean.getData()!= null){
                    dataBean.getData();
                }
            }
        });
    }


    /**
     * Loads imageUrl as a Bitmap through Glide with the application context and stores it on item
     * when it is ready; if the load fails, nothing is stored.
     */
    public void loadImage(final HuodongList.DataBean item,String imageUrl){
        Glide.with(getApplicationContext()).asBitmap()
                .load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                item.setBitmap(resource);
            }
        });
    }



}
