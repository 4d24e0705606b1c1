/*
 * Countdown that reports the remaining time to a callback as a zero-padded "MM:SS" string on each
 * tick, and "00:00" once it finishes. The callback is fixed at construction and receives every
 * tick until onFinish.
 */
package com.quavotix.utils;

import android.os.CountDownTimer;

public class TimeCountDown extends CountDownTimer {
    private CallBackCountDownTime countDownTime;

    /**
     * 将剩余时间转换成"分:秒"格式，如：05:28，表示5分钟28秒
     *
     * @param millisInFuture    从开始调用#start() 到倒计时完成并回调onFinish（）的毫秒数
     * @param countDownInterval 接收回调#onTick(long)的间隔毫秒数
     */
    public TimeCountDown(long millisInFuture, long countDownInterval, CallBackCountDownTime countDownTime) {
        super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        this.countDownTime = countDownTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {       // 计时过程中，显示剩余时间
        long nd = 1000 * 24 * 60 * 60; // 一天的毫秒数
        long nh = 1000 * 60 * 60; // 一小时的毫秒数
        long nm = 1000 * 60; // 一分钟的毫秒数
        long ns = 1000; // 一秒钟的毫秒数
        long time = millisUntilFinished;

        long day = time / nd; // 计算差多少天
        long hour = time / nh; //计算差多少小时
        long min = time / nm; //计算差多少分钟
        long sec = time / ns; //计算差多少秒

        long hour2 = hour % 24;
        // Seconds within the current minute; the minutes are not reduced modulo 60.
        long sec2 = sec % 60;
        String MIN = min + "";
        String SEC = sec2 + "";

        String HOUR2 = (day * 24 + hour2) < 10 ? "0" + (day * 24 + hour2) : (day * 24 + hour2) == 10 ? (day * 24 + hour2) + "" : (day * 24 + hour2) + "";
        // 分钟为总分钟数，不足10时补0
        String MIN2 = min < 10 ? "0" + min : MIN;
        String SEC2 = sec2 < 10 ? "0" + sec2 : SEC;
        // Example: 328000 ms gives min 5, sec 328 and sec2 28, so "05:28"; 3723000 ms gives min 62
        // and sec2 3, so "62:03", since whole hours stay inside the minutes.
        countDownTime.countDownTime(MIN2 + ":" + SEC2);
    }

    @Override
    public void onFinish() {
        // The finish callback always gets the fixed string "00:00", whatever the interval or total
        // length.
        countDownTime.countDownTimeFinish("00:00");
    }

    public interface CallBackCountDownTime {
        void countDownTime(String time);

        void countDownTimeFinish(String time);
    }
}
