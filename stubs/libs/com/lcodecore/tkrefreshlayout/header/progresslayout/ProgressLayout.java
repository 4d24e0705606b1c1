// Stand-in for ProgressLayout of TwinklingRefreshLayout: the pull-down header, a spinning wheel.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {
    private final ProgressBar mProgress;

    public ProgressLayout(Context context) {
        super(context);
        mProgress = new ProgressBar(context);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Only the first color tints the wheel here; the library's header cycles through all the given
     * colors.
     */
    public void setColorSchemeColors(int... colors) {
        mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }
}
