/*
 * Opens the URL given in the intent in a platform WebView with JavaScript enabled, titles the
 * screen from the "from" extra, and exposes a JSInterface to page scripts under the name
 * "Android". A page can report a client id through sendClientId, and onDestroy posts it on a
 * LiveEventBus channel. Back presses, from both the key and backListener, walk back through page
 * history before closing the screen.
 */
package com.quavotix.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.utils.Logger;

public class WebView2Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * The client id last sent by the page. It is written on the WebView's JavaScript bridge thread
     * and read in onDestroy, and it is null if the page never calls sendClientId.
     */
    private String clientid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        Logger.d("网页地址", url);
        String from = getIntent().getStringExtra("from");
        // The title depends on the calling screen; any other value of "from" leaves the title
        // unchanged here.
        switch (from) {
            case "MessageListActivity":
                setTitle("客服中心");
                break;
            case "oneFragment":
                setTitle("详情");
                break;
        }
        // initView runs before loadUrl so the client and settings, such as JavaScript and no-cache
        // loading, apply to the first page.
        initView();
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JSInterface(), "Android");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_web_view2;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    public void backListener() {
        if (webView.canGoBack()) {
            webView.goBack();//返回上一页面
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {

        // The view is destroyed and the field is nulled.
        webView.destroy();
        webView = null;
        // Listeners are told to refresh once the page closes: one event carries an empty string,
        // the other the client id reported by the page.
        LiveEventBus.get()
                .with("updateMessageListActivity")
                .post("");
        LiveEventBus.get()
                .with("updateMessageListActivity2")
                .post(clientid);
        super.onDestroy();
    }


    public void initView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();//证书无效时不加载页面
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，让WebView窗口调整到页面的 大小
        // Every load goes to the network instead of reusing cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);//如果页面宽度超出屏幕，放大内容适应屏幕
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);//设置webview是否可访问网络图片
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setSupportZoom(true);
        // setMixedContentMode exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While there is history, both the down and up events of the back key are consumed, but
        // only the down event navigates, so one press goes back exactly one page. With no history
        // the key falls through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                webView.goBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    class JSInterface {
        @JavascriptInterface
        public void sendClientId(String value) {
            Logger.d("chuanscand", value);
            clientid = value;
        }
    }

}
