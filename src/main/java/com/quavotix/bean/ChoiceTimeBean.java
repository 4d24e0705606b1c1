package com.quavotix.bean;

/**
 * The service time picked in ChoiceServerTimeActivity: shijianchuo is the day in milliseconds,
 * day its label and time the start time ("HH:mm").
 */
public class ChoiceTimeBean {

    private long shijianchuo;
    private String day;
    private String time;

    public ChoiceTimeBean(long shijianchuo, String day, String time) {
        this.shijianchuo = shijianchuo;
        this.day = day;
        this.time = time;
    }

    public long getShijianchuo() {
        return shijianchuo;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
