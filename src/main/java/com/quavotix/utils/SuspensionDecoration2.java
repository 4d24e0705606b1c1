/*
 * ItemDecoration for a grouped city list, where each row's group is its CityBean suspension tag
 * and a row whose tag differs from the previous row's starts a group. getItemOffsets reserves
 * mTitleHeight above every group-first row, and onDraw paints the title into that gap. onDrawOver
 * pins the first visible row's title at the top, pushed upward as the next group arrives. Adapter
 * positions are reduced by mHeaderViewCount to index mDatas, so that count must match the rows
 * placed before the data.
 */
package com.quavotix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.bean.CityBean;

import java.util.List;

/**
 * 城市列表的字母分组标题：每组第一行上方画出字母标题，列表顶部悬停当前组的标题。
 * 列表前面的头部（如热门城市）不算在 mDatas 里，用 setHeaderViewCount 跳过。
 */
public class SuspensionDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Kept by reference; its indexes exclude header rows, and changes to the list show up on the
     * next layout and draw.
     */
    private List<CityBean> mDatas;
    private final Paint mPaint;
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTitlePaddingLeft;
    private int mColorTitleBg = 0xFFEEEEEE;
    private static final int COLOR_TITLE_FONT = 0xFF666666;
    private int mHeaderViewCount = 0;

    public SuspensionDecoration2(Context context, List<CityBean> datas) {
        mDatas = datas;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Title height and left text padding are converted once from 30dp and 15dp to pixels, and
        // the text size from 16sp.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitlePaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration2 setmDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration2 setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration2 setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * No bounds check here; every caller checks the position first.
     */
    private String getTag(int position) {
        return mDatas.get(position).getSuspensionTag();
    }

    //该行是否是本组第一行（需要标题）
    private boolean isGroupFirst(int position) {
        if (position < 0 || mDatas == null || position >= mDatas.size() || TextUtils.isEmpty(getTag(position))) {
            return false;
        }
        // Tags A, A, B give group starts at positions 0 and 2.
        return position == 0 || !TextUtils.equals(getTag(position), getTag(position - 1));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Header rows come out negative here and get no title.
            int position = params.getViewLayoutPosition() - mHeaderViewCount;
            if (isGroupFirst(position)) {
                // The title fills the gap that getItemOffsets reserved, ending just above the
                // child's top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, getTag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so other layouts get no
        // pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) {
            return;
        }
        // With one header row at the top of the list, pos is -1 and nothing is pinned until the
        // header scrolls away.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - mHeaderViewCount;
        if (pos < 0 || pos >= mDatas.size() || TextUtils.isEmpty(getTag(pos))) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos + mHeaderViewCount);
        // The first visible position may have no laid-out holder; drawing is skipped then.
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        String tag = getTag(pos);
        boolean pushUp = false;
        //下一组的标题把悬停标题顶上去
        if (pos + 1 < mDatas.size() && !TextUtils.equals(tag, getTag(pos + 1))
                && child.getHeight() + child.getTop() < mTitleHeight) {
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            c.save();
            pushUp = true;
            // For a 90px row at top -60 with a 90px title, the row ends at 30, so the title moves
            // up 60px and seems pushed by the next group's title.
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop(), parent.getPaddingTop() + mTitleHeight, tag);
        if (pushUp) {
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline sits half the text height below the title's vertical middle; with a 90px
        // title and 40px-high text it is 25px above bottom, centring the glyphs.
        c.drawText(tag, left + mTitlePaddingLeft, bottom - (mTitleHeight / 2f - mBounds.height() / 2f), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (isGroupFirst(position)) {
            // Only group starts get extra top space; other rows keep their existing offsets.
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }
}
