// Stand-in for the base of Android-PickerView's pickers (com.contrarywind:Android-PickerView 3.x):
// a dialog at the bottom of the screen, a cancel/submit bar over a row of NumberPicker wheels.
// Submit hands the wheels' values to onSubmit and closes; cancel, back or a tap outside close.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context mContext;
    protected final FrameLayout mMask;
    protected final LinearLayout mPanel;
    protected final TextView mCancel;
    protected final TextView mSubmit;
    protected final View mDivider;
    protected final LinearLayout mWheels;
    protected boolean mOutSideCancelable = true;
    /**
     * Always a Dialog here; Android-PickerView 3.x by default adds the picker to the activity's
     * decor view and uses a dialog only in dialog mode.
     */
    private final Dialog mDialog;

    protected BasePickerView(Context context) {
        mContext = context;
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mMask = new FrameLayout(context);
        mMask.setBackgroundColor(0x60000000);
        mMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutSideCancelable) {
                    mDialog.dismiss();
                }
            }
        });
        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setBackgroundColor(Color.WHITE);
        mPanel.setClickable(true);
        mMask.addView(mPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        mCancel = button("取消", pad);
        mSubmit = button("确定", pad);
        bar.addView(mCancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(mSubmit);
        mPanel.addView(bar);
        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        mPanel.addView(mDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        mWheels.setPadding(pad, pad, pad, pad);
        mPanel.addView(mWheels);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(mMask);
    }

    protected abstract void onSubmit(View v);

    /**
     * There is no dismiss or isShowing here, so callers cannot close the picker themselves; the
     * library's BasePickerView has both.
     */
    public void show() {
        mDialog.show();
    }

    private TextView button(String text, int pad) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF057DFF);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
