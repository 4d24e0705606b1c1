// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView 3.x): wheels
// for the fields setType switches on (year, month, day, hour, minute, second), starting at setDate,
// bounded by setRangDate; submit gives the chosen Date to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private final Calendar mDate;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        mDate = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        mOutSideCancelable = builder.outSideCancelable;
        mCancel.setText(builder.cancelText);
        mSubmit.setText(builder.submitText);
        if (builder.cancelColor != 0) {
            mCancel.setTextColor(builder.cancelColor);
        }
        if (builder.submitColor != 0) {
            mSubmit.setTextColor(builder.submitColor);
        }
        mPanel.setBackgroundColor(builder.bgColor);
        NumberPicker.OnValueChangeListener dayBound = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayMax();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(mContext);
            picker.setMinValue(i == 0 ? year(builder.startDate, 1900) : i == 1 || i == 2 ? 1 : 0);
            picker.setMaxValue(i == 0 ? year(builder.endDate, 2100) : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            picker.setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(builder.cyclic);
            if (i < 2) {
                picker.setOnValueChangedListener(dayBound);
            }
            mPickers[i] = picker;
            mWheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView label = new TextView(mContext);
            label.setText(LABELS[i]);
            mWheels.addView(label);
        }
        updateDayMax();
    }

    private static int year(Calendar c, int other) {
        return c != null ? c.get(Calendar.YEAR) : other;
    }

    private void updateDayMax() {
        if (mPickers[2] != null) {
            mPickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private Calendar selected() {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null && i != 2) {
                c.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = mPickers[2] != null ? mPickers[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = selected();
        // Only the year wheel is bounded by the range, so an out-of-range month or day is pulled
        // to the nearest end only here at submit; the library narrows its month and day wheels at
        // the range's edges instead.
        if (mBuilder.startDate != null && c.before(mBuilder.startDate)) {
            c = mBuilder.startDate;
        }
        if (mBuilder.endDate != null && c.after(mBuilder.endDate)) {
            c = mBuilder.endDate;
        }
        mBuilder.listener.onTimeSelect(c.getTime(), v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private int cancelColor;
        private int submitColor;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int bgColor = 0xFFFFFFFF;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
