/*
 * Holds a reply code and a list of entries whose only field is a locally attached Bitmap.
 */
package com.quavotix.bean;

import android.graphics.Bitmap;
import java.util.List;

public class HuodongList {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * transient keeps the bitmap out of Java serialization and out of Gson's default field
         * mapping, so it is only ever set in code.
         */
        private transient Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
