/*
 * Represents a named entry, optionally with an id, whose checked state can be toggled after
 * construction while name and id stay fixed once built.
 */
package com.quavotix.bean;

public class FenLeiBean {

    private String name;
    private String id;
    private boolean checked;

    /**
     * Leaves id null; use the three-argument form when an id is needed.
     */
    public FenLeiBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public FenLeiBean(String name, String id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
