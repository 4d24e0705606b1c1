/*
 * Gives every screen a shared frame. onCreate inflates the subclass layout from setBaseView() into
 * the base_content container of activity_base, then fills or hides the title bar from
 * setTitleText(). Clicks on the back button and the right-hand text go to backListener() and
 * moretextListener(), which subclasses override. Each instance registers with the ActivityUtils
 * singleton on create, removes itself on destroy, and hands any "updateBaseActivity" bus message
 * to UtilBox.anewLogin. Subclasses must call super.onCreate before looking up their own views or
 * calling setMoreText or setTitle, because those views only exist after it runs.
 */
package com.quavotix;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.UtilBox;

/**
 * 所有页面的基类：setBaseView() 的布局放在标题栏下面。setTitleText() 为 null 时不显示标题栏
 * （页面自己画头部），否则显示返回、标题和可选的右侧文字。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, and used as the Context for UtilBox calls by subclasses and the bus
     * observer.
     */
    protected Context mContext;
    private TextView tvTitle;
    private TextView tvMore;

    public abstract int setBaseView();

    public abstract String setTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        // attachToRoot is true, so the subclass layout goes straight into base_content and its
        // views can be found once super.onCreate returns.
        LayoutInflater.from(this).inflate(setBaseView(), (ViewGroup) findViewById(R.id.base_content), true);

        tvTitle = findViewById(R.id.base_tv_title);
        tvMore = findViewById(R.id.base_tv_more);
        String title = setTitleText();
        // With a null title the bar is set to GONE and takes no space; its back button and
        // right-hand text are still wired below but cannot be seen.
        if (title == null) {
            findViewById(R.id.base_title_bar).setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        findViewById(R.id.base_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener();
            }
        });
        // The listener is attached even while tvMore is hidden, so it works as soon as setMoreText
        // shows the view.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moretextListener();
            }
        });

        // Paired with removeActivity in onDestroy, so the registry holds only activities that have
        // not been destroyed.
        ActivityUtils.getInstance().addActivity(this);
        //账号在别处登录：清除登录信息并重新登录
        LiveEventBus.get().with("updateBaseActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                UtilBox.anewLogin(mContext, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().removeActivity(this);
    }

    //标题栏返回键
    public void backListener() {
        finish();
    }

    //标题栏右侧文字的点击
    public void moretextListener() {
    }

    /**
     * tvMore is assigned in onCreate, so calling this before super.onCreate throws a
     * NullPointerException.
     */
    public void setMoreText(String text) {
        tvMore.setText(text);
        tvMore.setVisibility(View.VISIBLE);
    }

    /**
     * Overloads Activity.setTitle(CharSequence). A String argument picks this method, which only
     * writes tvTitle and does not show a bar that was hidden by a null setTitleText().
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    //透明状态栏，深色图标
    public void SetTranslanteBar() {
        // setStatusBarColor needs API 21 and the light-status-bar flag needs API 23, so on API
        // 21–22 the bar becomes transparent but keeps its default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flag and adding the system-bar-background flag are both
            // needed before setStatusBarColor has any effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces every other UI visibility flag with this single
                // one.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
