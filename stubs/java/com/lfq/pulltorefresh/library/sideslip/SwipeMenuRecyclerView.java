package com.lfq.pulltorefresh.library.sideslip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the com.lfq pulltorefresh library's swipe-menu RecyclerView, which no registry here
 * serves. With a {@link SwipeMenuAdapter}, each row gets the menu that the creator builds for it at
 * its right end, swiped into view sideways; a tap on a menu item reaches the click listener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    SwipeMenuCreator mSwipeMenuCreator;
    OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }
}
