package com.lfq.pulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the pull-to-refresh base view of the com.lfq pulltorefresh library, which no registry
 * here serves. Holds one refreshable view T. Pulling down is Android's SwipeRefreshLayout; with
 * {@link Mode#BOTH}, reaching the end of T (reported by the subclass) is the pull-up. Either shows
 * the spinner until {@link #onRefreshComplete}, and no second pull starts meanwhile.
 */
public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    /** PULL_FROM_START (the default): pull-down only. BOTH: pull-down and pull-up. */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(() -> mOnRefreshListener.onPullDownToRefresh(this));
    }

    protected abstract T createRefreshableView(Context context);

    /** Called by the subclass when T has been scrolled to its end. */
    protected void onPullUp() {
        if (mMode == Mode.BOTH && !isRefreshing()) {
            setRefreshing(true);
            mOnRefreshListener.onPullUpToRefresh(this);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
