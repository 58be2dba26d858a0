package com.lfq.pulltorefresh.library.sideslip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the com.lfq pulltorefresh library's swipe-menu adapter, which no registry here
 * serves. Creates each row from {@link #onCreateContentView}; in a {@link SwipeMenuRecyclerView} with
 * a creator that adds items, the row is wrapped with its menu, and the holder gets the wrapper as
 * realContentView (its views are still found by id through it).
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).mSwipeMenuCreator != null) {
            SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
            SwipeMenu menu = new SwipeMenu();
            list.mSwipeMenuCreator.onCreateMenu(menu, viewType);
            if (!menu.mItems.isEmpty()) {
                view = new SwipeMenuLayout(list, view, menu);
            }
        }
        return onCompatCreateViewHolder(view, viewType);
    }

    /** A reused row starts with its menu shut. */
    @Override
    public void onViewRecycled(VH holder) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            holder.itemView.scrollTo(0, 0);
        }
    }
}
