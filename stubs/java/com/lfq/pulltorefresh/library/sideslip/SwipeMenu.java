package com.lfq.pulltorefresh.library.sideslip;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (com.lfq pulltorefresh library, which no registry here serves): the menu items at the
 * right end of one row.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> mItems = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}
