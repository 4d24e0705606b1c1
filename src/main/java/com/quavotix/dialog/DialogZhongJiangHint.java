/*
 * Centred XPopup view with optional title, content, hint and image plus one confirm button.
 * Callers set the texts, image and listener, and onCreate copies them into the views. Setters
 * called after onCreate has run no longer change what is shown. Confirm dismisses first and then
 * calls the listener, if any.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quavotix.R;
import com.quavotix.utils.Glide.GlideUtil;

/**
 * 抽奖中奖弹窗（XPopup 居中弹窗）：奖品图片、标题、内容、提示，点"确定"关闭并回调
 */
public class DialogZhongJiangHint extends CenterPopupView {

    private String title;
    private String content;
    private String hint;
    private String image;
    private OnConfirmListener listener;

    public DialogZhongJiangHint(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_zhong_jiang_hint;
    }

    public void setTitleContent(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText((TextView) findViewById(R.id.tv_title), title);
        setText((TextView) findViewById(R.id.tv_content), content);
        setText((TextView) findViewById(R.id.tv_hint), hint);
        ImageView ivImage = findViewById(R.id.iv_image);
        // A null or empty image hides the image view instead of loading; any other string goes to
        // GlideUtil.ShowImage.
        if (TextUtils.isEmpty(image)) {
            ivImage.setVisibility(GONE);
        } else {
            GlideUtil.ShowImage(getContext(), image, ivImage);
        }
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, and a null listener is allowed, so the button
                // always closes the popup.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    //空文字不占位置
    private void setText(TextView textView, String text) {
        // Handles null as well as "": TextUtils.isEmpty is true for both, so a null hint is hidden
        // rather than shown blank.
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
