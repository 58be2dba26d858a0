/*
 * ViewPager whose swipe paging can be turned off with setNoScroll(true). Taps still reach the
 * child pages, and setCurrentItem still changes pages.
 */
package com.example.peng_mvp_library.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>描述：可禁止手势滑动的 ViewPager；禁止后 setCurrentItem 仍可切页</p>
 */
public class NoScrollViewPager extends ViewPager {
    private boolean mNoScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true stops paging by swipe.
     */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never intercepts a swipe, so child views keep receiving the whole
        // gesture.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so the pager neither drags nor flings.
        return !mNoScroll && super.onTouchEvent(ev);
    }
}
