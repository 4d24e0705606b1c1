/*
 * Displays the string passed in the "content" extra in the WebView through UtilBox.showInfo and
 * sets the screen title from the "title" extra. This class makes no request of its own, and the
 * view must be bound before showInfo runs.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.utils.UtilBox;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        UtilBox.showInfo(webView, content);
        setTitle(title);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_web_view;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

}
