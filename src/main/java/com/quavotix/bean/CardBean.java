package com.quavotix.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One option of an options picker: id is what the screen submits, the text is what it shows.
 */
public class CardBean implements IPickerViewData {

    private int id;
    private String name;

    public CardBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
