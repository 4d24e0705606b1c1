/*
 * Calls the countdown's tick and finish handlers directly with chosen remaining times, and checks
 * the text each callback receives, in order.
 */
package com.quavotix.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment countdown's "minutes:seconds" text (PayActivity). */
@RunWith(RobolectricTestRunner.class)
public class TimeCountDownTest {

    @Test
    public void ticksShowTotalMinutesAndSecondsAndFinishShowsZero() {
        List<String> shown = new ArrayList<>();
        TimeCountDown countDown = new TimeCountDown(900000, 1000, new TimeCountDown.CallBackCountDownTime() {
            @Override
            public void countDownTime(String time) {
                shown.add(time);
            }

            @Override
            public void countDownTimeFinish(String time) {
                shown.add("finish " + time);
            }
        });
        // 328000 ms is 328 s, which is 5 min 28 s, so the expected text is "05:28".
        countDown.onTick(328000);
        // 3900000 ms is 65 min, expected as "65:00" rather than carried into hours, even though it
        // exceeds the 900000 ms total given to the constructor.
        countDown.onTick(3900000);
        countDown.onTick(9000);
        countDown.onFinish();
        assertEquals(List.of("05:28", "65:00", "00:09", "finish 00:00"), shown);
    }
}
