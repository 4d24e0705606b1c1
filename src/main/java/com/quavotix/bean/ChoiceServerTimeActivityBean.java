/*
 * Holds one list entry made of two text values, a long and two boolean flags. Three constructors
 * each fill a different subset of these. Any field a constructor skips keeps the Java default:
 * null, 0 or false.
 */
package com.quavotix.bean;

public class ChoiceServerTimeActivityBean {
    private String times;
    private String xingqi;
    /**
     * Left at 0 by the two constructors that do not take it.
     */
    private long shijianchuo;
    private boolean check;
    /**
     * Only the (String, boolean, boolean) constructor sets this; the others leave it false until
     * setCheckAllow runs.
     */
    private boolean checkAllow;

    public long getShijianchuo() {
        return shijianchuo;
    }

    public void setShijianchuo(long shijianchuo) {
        this.shijianchuo = shijianchuo;
    }

    public boolean isCheckAllow() {
        return checkAllow;
    }

    public void setCheckAllow(boolean checkAllow) {
        this.checkAllow = checkAllow;
    }

    public ChoiceServerTimeActivityBean(String times, String xingqi, long shijianchuo, boolean check) {
        this.times = times;
        this.xingqi = xingqi;
        this.shijianchuo = shijianchuo;
        this.check = check;
    }

    /**
     * For example, new ChoiceServerTimeActivityBean("a", "b", true) gives shijianchuo 0 and
     * checkAllow false.
     */
    public ChoiceServerTimeActivityBean(String times, String xingqi, boolean check) {
        this.times = times;
        this.xingqi = xingqi;
        this.check = check;

    }

    /**
     * Leaves xingqi null and shijianchuo 0. There is no no-argument constructor, because declaring
     * these removes the default one.
     */
    public ChoiceServerTimeActivityBean(String times, boolean check, boolean checkAllow) {
        this.times = times;
        this.check = check;
        this.checkAllow = checkAllow;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getXingqi() {
        return xingqi;
    }

    public void setXingqi(String xingqi) {
        this.xingqi = xingqi;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
