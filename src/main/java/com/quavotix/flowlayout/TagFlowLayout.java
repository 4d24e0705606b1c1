/*
 * Builds one clickable child per adapter item and toggles that child's selected state on each
 * click, keeping the chosen positions in mSelectedView. After every toggle the listener, if one is
 * set, gets a copy of those positions.
 */
package com.quavotix.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 可多选的标签流式布局：点一下选中，再点取消，选中的标签处于 selected 状态
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private OnSelectListener mOnSelectListener;
    /**
     * Adapter positions of the selected tags; these only match the views built by the last
     * setAdapter.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Positions from an earlier adapter no longer match the new children, so the old selection
        // is dropped along with them.
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the selection behind the views.
        return new HashSet<>(mSelectedView);
    }

    private void doSelect(View tagView, int position) {
        // Example: clicking position 2 twice first adds it and sets the view selected, then
        // removes it and clears the flag.
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            tagView.setSelected(false);
        } else {
            mSelectedView.add(position);
            tagView.setSelected(true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }
}
