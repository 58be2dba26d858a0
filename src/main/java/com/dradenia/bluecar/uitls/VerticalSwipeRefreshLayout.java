/*
 * Lets a SwipeRefreshLayout ignore sideways drags so a row's side menu can take them. ACTION_DOWN
 * records the start point and clears the horizontal flag. Each ACTION_MOVE compares the horizontal
 * travel with the touch slop and with the vertical travel. Once a drag counts as horizontal,
 * interception is refused for the rest of that gesture; every other event goes to the normal
 * refresh logic.
 */
package com.dradenia.bluecar.uitls;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * <p>描述：只响应竖直下拉的刷新布局，横向滑动交给列表行（侧滑菜单）</p>
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system's minimum travel, in pixels, before a move counts as a drag, scaled for the
     * screen.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Set on the first move that is judged horizontal; cleared only on the next ACTION_DOWN.
     */
    private boolean mHorizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start point must be saved here because every later move measures from it.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 8: dx 12 against dy 5 counts as sideways, but dx 6 does
                // not, whatever dy is.
                float dx = Math.abs(ev.getX() - mDownX);
                if (mHorizontal || (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY))) {
                    // A drag that starts sideways stays with the row until the finger lifts.
                    mHorizontal = true;
                    return false;
                }
                break;
        }
        // Vertical drags, small movements and other actions fall through, so pull-to-refresh works
        // as usual.
        return super.onInterceptTouchEvent(ev);
    }
}
