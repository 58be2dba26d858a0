package com.lfq.pulltorefresh.library.sideslip;

/**
 * Stand-in (com.lfq pulltorefresh library, which no registry here serves): a row whose menu can be
 * slid shut again.
 */
public interface Openable {
    void smoothCloseMenu();
}
