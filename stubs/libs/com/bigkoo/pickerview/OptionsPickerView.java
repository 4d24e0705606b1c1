// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView 3.x):
// one wheel over the list given to setPicker (IPickerViewData text, else toString()); submit gives
// the chosen index to OnOptionsSelectListener as options1.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        mMask.setBackgroundColor(builder.backgroundId);
        mDivider.setBackgroundColor(builder.dividerColor);
        mPicker = new NumberPicker(mContext);
        mPicker.setWrapSelectorWheel(false);
        // Below API 29 the size is ignored, as NumberPicker gains setTextSize only there; the
        // library's own wheel applies it on every version.
        if (builder.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            mPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    mContext.getResources().getDisplayMetrics()));
        }
        mWheels.addView(mPicker);
    }

    public void setPicker(List<?> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = options.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            mPicker.setDisplayedValues(labels);
        }
        mPicker.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        // options2 and options3 are always 0, as only one wheel exists; the library fills them
        // from its linked second and third wheels.
        mListener.onOptionsSelect(mPicker.getValue(), 0, 0, v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int dividerColor = 0xFFD5D5D5;
        private int contentTextSize;
        private int backgroundId = 0x60000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The stand-in's wheel shows no labels, so there is nothing to centre. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** Colour of the layer over the screen behind the picker. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /** The picker shows in its own dialog, so it needs no parent view. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
