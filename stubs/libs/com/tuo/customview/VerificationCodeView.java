// Stand-in for VerificationCodeView (com.jacktuotuo.customview:verificationcodeview): an input of
// at most 6 digits drawn as a row of 6 boxes, one digit per box; getInputContent() gives what was typed.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeView extends EditText {
    /**
     * Always six boxes here; the library's view takes its box count from an XML attribute, which
     * this stub ignores.
     */
    private static final int COUNT = 6;
    private final Paint mBox = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDigit = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setBackground(null);
        setCursorVisible(false);
        setMinHeight((int) (48 * mDensity));
        mBox.setStyle(Paint.Style.STROKE);
        mBox.setStrokeWidth(2 * mDensity);
        mDigit.setTextAlign(Paint.Align.CENTER);
    }

    public String getInputContent() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(getScrollX(), getScrollY());
        String text = getInputContent();
        mDigit.setTextSize(getTextSize());
        mDigit.setColor(getCurrentTextColor());
        float cell = (float) getWidth() / COUNT;
        float half = (Math.min(cell, getHeight()) - 8 * mDensity) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2;
            mBox.setColor(isFocused() && i == text.length() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, mBox);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), cx, cy - (mDigit.descent() + mDigit.ascent()) / 2, mDigit);
            }
        }
    }
}
