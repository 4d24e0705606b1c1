// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout): a container around one
// scrolling child. Pulling down at the child's top calls onRefresh, pulling up at its bottom
// calls onLoadMore; the header or footer stays shown until finishRefreshing()/finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int mTouchSlop;
    private final int mTrigger;
    private View mContent;
    private View mHeader;
    private View mFooter;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mFloatRefresh;
    private int mState = IDLE;
    private float mDownY;
    private int mDirection;
    private float mOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
    }

    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, Gravity.TOP));
        header.setVisibility(GONE);
    }

    public void setBottomView(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, Gravity.BOTTOM));
        footer.setVisibility(GONE);
    }

    /** true: the header slides over the list instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    /** The stand-in shows no header on a fling past the top, so there is nothing to switch. */
    public void setOverScrollTopShow(boolean show) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        if (mState == REFRESHING) {
            reset();
        }
    }

    public void finishLoadmore() {
        if (mState == LOADING) {
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev.getY() - mDownY);
        }
        return mDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDirection == 0) {
                    startPull(ev.getY() - mDownY);
                }
                pull(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pull(ev.getY() - mDownY);
                release();
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        if (mState != IDLE) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) {
            mDirection = 1;
        } else if (dy < -mTouchSlop && !canScroll(1)) {
            mDirection = -1;
        }
    }

    private boolean canScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private void pull(float dy) {
        if (mDirection == 0) {
            return;
        }
        float offset = mDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
        offset = Math.max(-2 * mTrigger, Math.min(2 * mTrigger, offset));
        show(offset);
    }

    private void release() {
        if (mDirection > 0 && mOffset >= mTrigger) {
            mState = REFRESHING;
            show(mTrigger);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (mDirection < 0 && mOffset <= -mTrigger) {
            mState = LOADING;
            show(-mTrigger);
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        } else if (mDirection != 0) {
            reset();
        }
        mDirection = 0;
    }

    /**
     * Jumps straight back to the resting position with no animation, unlike the library, which
     * scrolls the header or footer back. finishRefreshing, finishLoadmore and a release short of
     * the trigger all end here.
     */
    private void reset() {
        mState = IDLE;
        show(0);
    }

    private void show(float offset) {
        mOffset = offset;
        if (mHeader != null) {
            mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
            mHeader.setTranslationY(offset - mTrigger);
        }
        if (mFooter != null) {
            mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
            mFooter.setTranslationY(offset + mTrigger);
        }
        if (mContent != null) {
            mContent.setTranslationY(mFloatRefresh && offset > 0 ? 0 : offset);
        }
    }
}
