/*
 * Carries one activity's id, its start and end times as text, a summary and an int count.
 */
package com.quavotix.bean;

import java.io.Serializable;

/**
 * The "data" of a getHuodong answer; passed to LuckPanActivity as an Intent extra.
 */
public class HuoDongDataBean implements Serializable {

    private String id;
    /**
     * Start and end are plain strings, and nothing here checks their format or that the end comes
     * after the start.
     */
    private String strtime;
    private String endtime;
    private String gaishu;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int cishu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStrtime() {
        return strtime;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getGaishu() {
        return gaishu;
    }

    public void setGaishu(String gaishu) {
        this.gaishu = gaishu;
    }

    public int getCishu() {
        return cishu;
    }

    public void setCishu(int cishu) {
        this.cishu = cishu;
    }
}
