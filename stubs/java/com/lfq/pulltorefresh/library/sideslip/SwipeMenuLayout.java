/*
 * A released swipe in this stub stays wherever the scroll or fling stops, unlike the library's
 * row, which slides fully open or shut.
 */
package com.lfq.pulltorefresh.library.sideslip;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Part of the com.lfq pulltorefresh stand-in: one row, its content as wide as the list and its menu
 * items beyond the right edge. Swiping the row sideways (a HorizontalScrollView) shows the menu.
 */
@SuppressLint("ViewConstructor")
class SwipeMenuLayout extends HorizontalScrollView implements Openable {
    private final LinearLayout.LayoutParams mContentParams;

    SwipeMenuLayout(final SwipeMenuRecyclerView list, View content, SwipeMenu menu) {
        super(list.getContext());
        setHorizontalScrollBarEnabled(false);
        setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams params = content.getLayoutParams();
        mContentParams = new LinearLayout.LayoutParams(0,
                params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
        LinearLayout row = new LinearLayout(list.getContext());
        row.addView(content, mContentParams);
        for (int i = 0; i < menu.mItems.size(); i++) {
            final int menuPosition = i;
            View button = menu.mItems.get(i).createView();
            button.setOnClickListener(v -> {
                if (list.mSwipeMenuItemClickListener != null) {
                    list.mSwipeMenuItemClickListener.onItemClick(this, list.getChildAdapterPosition(this), menuPosition);
                }
            });
            row.addView(button);
        }
        addView(row);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mContentParams.width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0, 0);
    }
}
