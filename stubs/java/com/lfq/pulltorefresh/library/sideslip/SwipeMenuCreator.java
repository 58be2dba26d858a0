package com.lfq.pulltorefresh.library.sideslip;

/**
 * Stand-in (com.lfq pulltorefresh library, which no registry here serves): fills the menu of each new
 * row of a {@link SwipeMenuRecyclerView}; menu items are numbered in the order they are added.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeRightMenu, int viewType);
}
