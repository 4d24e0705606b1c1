/*
 * Holds a code with no msg. data is a list of rows, each an ArrayList of strings, so cell j of row
 * i is getData().get(i).get(j).
 */
package com.quavotix.bean;

import java.util.ArrayList;
import java.util.List;

public class ZhongjianListBean {

    private int code;
    private List<ArrayList<String>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ArrayList<String>> getData() {
        return data;
    }

    public void setData(List<ArrayList<String>> data) {
        this.data = data;
    }
}
