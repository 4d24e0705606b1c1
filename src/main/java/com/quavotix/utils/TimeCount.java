/*
 * Countdown that drives a TextView: on each tick it shows the whole seconds left and blocks
 * clicks, and on finish it restores the label and makes the view clickable again.
 */
package com.quavotix.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView mButton;

    public TimeCount(long millisInFuture, long countDownInterval, TextView mButton) {
        super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        this.mButton = mButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {       // 计时过程中，显示剩余时间
        mButton.setClickable(false); //防止重复点击
        // Integer division truncates, e.g. 59500 ms left shows "59s".
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {        // 计时完毕时触发
        mButton.setText("获取");
        mButton.setClickable(true);
    }
}
