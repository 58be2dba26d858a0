package com.lfq.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lfq.pulltorefresh.library.sideslip.SwipeMenuRecyclerView;

/**
 * Stand-in for the com.lfq pulltorefresh library's swipe-menu list with pull-to-refresh, which no
 * registry here serves: a {@link PullToRefreshBase} around a {@link SwipeMenuRecyclerView}, whose
 * pull-up is a scroll that reaches the last row of a list longer than its view.
 */
public class PullToRefreshSwipeRecyclerView extends PullToRefreshBase<SwipeMenuRecyclerView> {

    public PullToRefreshSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolled (by hand, or by scrollToPosition and the layout after it) to the last row
                // of a list longer than its view; a list that fits has no more pages.
                if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                    // Posted: the listener may change the list's data, which is not allowed during a
                    // scroll or layout.
                    recyclerView.post(() -> onPullUp());
                }
            }
        });
    }

    @Override
    protected SwipeMenuRecyclerView createRefreshableView(Context context) {
        return new SwipeMenuRecyclerView(context, null);
    }
}
