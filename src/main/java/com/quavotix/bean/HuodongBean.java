/*
 * Wraps a reply code with its data left as an untyped Gson JsonElement, which may be an object, an
 * array, a primitive or null.
 */
package com.quavotix.bean;

import com.google.gson.JsonElement;

public class HuodongBean {

    private int code;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
