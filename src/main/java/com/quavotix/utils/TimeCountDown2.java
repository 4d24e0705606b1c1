/*
 * Countdown that passes its callback only the seconds part of the remaining time, unpadded, on
 * each tick, and the fixed string "00:00" when it finishes.
 */
package com.quavotix.utils;

import android.os.CountDownTimer;

public class TimeCountDown2 extends CountDownTimer {
    private CallBackCountDownTime countDownTime;

    /**
     * 倒计时，每次回调当前分钟内剩余的秒数
     *
     * @param millisInFuture    从开始调用#start() 到倒计时完成并回调onFinish（）的毫秒数
     * @param countDownInterval 接收回调#onTick(long)的间隔毫秒数
     */
    public TimeCountDown2(long millisInFuture, long countDownInterval, CallBackCountDownTime countDownTime) {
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
        // Example: 75000 ms left gives sec 75 and sec2 15; 60000 ms gives sec2 0, so the reported
        // value restarts from 59 each minute.
        long sec2 = sec % 60;


        String HOUR2 = (day * 24 + hour2) < 10 ? "0" + (day * 24 + hour2) : (day * 24 + hour2) == 10 ? (day * 24 + hour2) + "" : (day * 24 + hour2) + "";
        String MIN2 = min < 10 ? "0" + min : min == 10 ? min + "" : min + "";
        String SEC2 = sec2 < 10 ? "0" + sec2 : sec2 == 10 ? sec2 + "" : sec2 + "";


        // Only the bare seconds value is sent, e.g. "5" rather than "05", so a caller wanting
        // padding must add it itself.
        countDownTime.countDownTime(sec2+"");
    }

    @Override
    public void onFinish() {
        countDownTime.countDownTimeFinish("00:00");
    }

    /**
     * Declared separately from TimeCountDown's nested interface, so an implementation of one does
     * not satisfy the other, even though the method signatures match.
     */
    public interface CallBackCountDownTime {
        void countDownTime(String time);

        void countDownTimeFinish(String time);
    }
}
