package com.lfq.pulltorefresh.library.sideslip;

/**
 * Stand-in (com.lfq pulltorefresh library, which no registry here serves): a click on a row's menu
 * item, with the row's adapter position and the item's index in its menu.
 */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Openable closeable, int adapterPosition, int menuPosition);
}
