package com.example.peng_library.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * <p>描述：完整显示所有行的网格布局，用于 ScrollView 里的 RecyclerView</p>
 * The grid measures itself to fit all of its rows when its RecyclerView wraps its content (the
 * layout manager's auto-measure), so the outer ScrollView does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
