/*
 * Immutable pair of start and end time strings, fixed in the constructor; neither their format nor
 * their order is checked.
 */
package com.quavotix.bean;

public class TimeSelectBean {

    private String startTime;
    private String endTime;

    public TimeSelectBean(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
