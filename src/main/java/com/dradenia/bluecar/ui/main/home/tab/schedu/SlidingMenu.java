/*
 * Makes a HorizontalScrollView act as a swipe-to-reveal row. onMeasure widens the content child to
 * the row's width, and the touch handling decides on release between a tap, opening and closing.
 * Rows coordinate through shared state in SchedulingFrament.MyAdapter, found by walking up to the
 * enclosing RecyclerView. While a finger is down a row registers through setScrollingMenu, and an
 * opened row registers through holdOpenMenu. isBlocked reads that state so every other row ignores
 * touches. Without that adapter a row still opens and closes on its own but does not coordinate
 * with the rest.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * Row of the staff rota (item_scheduling): a horizontal scroller holding one LinearLayout with the
 * row content first and the button menu second. The content is as wide as the row, so swiping left
 * opens the menu. A tap on the content closes an open menu or calls the CustomOnClickListener.
 * Only one menu is open or swiping at a time, kept by the list's MyAdapter.
 */
public class SlidingMenu extends HorizontalScrollView {

    public interface CustomOnClickListener {
        void onClick();
    }

    private CustomOnClickListener mListener;
    private boolean mOpen;
    private float mDownX, mDownY;
    /**
     * How far in pixels a finger may move and still count as a tap, scaled for the screen by
     * ViewConfiguration.
     */
    private final int mTouchSlop;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // No scroll bar and no over-scroll glow, so the row looks like a plain list item while
        // sliding.
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setCustomOnClickListener(CustomOnClickListener listener) {
        mListener = listener;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void closeMenu() {
        // Scroll x of 0 shows only the content; mOpen is cleared at once while the scroll is still
        // animating.
        smoothScrollTo(0, 0);
        mOpen = false;
    }

    private void openMenu() {
        // A scroll x equal to the menu's width puts the menu fully in view at the row's right
        // edge.
        smoothScrollTo(getMenuWidth(), 0);
        mOpen = true;
        SchedulingFrament.MyAdapter adapter = getAdapter();
        if (adapter != null) {
            // Registers this row with the adapter as the open one; closeOpenMenu is what other
            // rows call on touch down.
            adapter.holdOpenMenu(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            // The content is the first child of the single wrapper; giving it the row's width
            // before measuring makes it fill the viewport, so the menu starts off-screen to the
            // right.
            View content = ((ViewGroup) getChildAt(0)).getChildAt(0);
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting keeps this row from taking over a gesture while another row is being
        // swiped.
        if (isBlocked()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBlocked()) {
            // Declining the event keeps this row still while another row owns the swipe.
            return false;
        }
        SchedulingFrament.MyAdapter adapter = getAdapter();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                if (adapter != null) {
                    // Touching a closed row first closes whichever row is open; touching the open
                    // row leaves it, so this gesture can move or close it.
                    if (!mOpen) {
                        adapter.closeOpenMenu();
                    }
                    // Marks this row as the one being swiped; isBlocked then turns away touches on
                    // every other row until release.
                    adapter.setScrollingMenu(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (adapter != null) {
                    // Cleared on both release and cancel, so the other rows respond again even
                    // after an interrupted gesture.
                    adapter.setScrollingMenu(null);
                }
                // A tap is an ACTION_UP within mTouchSlop of the down point on both axes; e.g.
                // with a 24 px slop, a move of 10 px across and 5 px down is a tap, while 30 px
                // across is a swipe. A CANCEL is never a tap.
                boolean tap = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(ev.getX() - mDownX) < mTouchSlop
                        && Math.abs(ev.getY() - mDownY) < mTouchSlop;
                if (tap) {
                    performClick();
                } else if (getScrollX() > getMenuWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                // The release is not passed to HorizontalScrollView, so no fling follows and the
                // row settles only where smoothScrollTo sends it.
                return true;
        }
        // Down and move events go on to HorizontalScrollView, which does the actual dragging.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        // super keeps the platform click handling, such as a set OnClickListener and accessibility
        // events, before the row's own logic.
        super.performClick();
        if (mOpen) {
            closeMenu();
        } else if (mListener != null) {
            mListener.onClick();
        }
        return true;
    }

    /**
     * Another row's menu is being swiped.
     */
    private boolean isBlocked() {
        SchedulingFrament.MyAdapter adapter = getAdapter();
        return adapter != null && adapter.getScrollingMenu() != null && adapter.getScrollingMenu() != this;
    }

    private int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        ViewGroup wrapper = (ViewGroup) getChildAt(0);
        // A missing or GONE second child gives width 0, so the row cannot open past its content.
        if (wrapper.getChildCount() < 2 || wrapper.getChildAt(1).getVisibility() == GONE) {
            return 0;
        }
        // getWidth is 0 until the menu has been laid out once.
        return wrapper.getChildAt(1).getWidth();
    }

    private SchedulingFrament.MyAdapter getAdapter() {
        ViewParent parent = getParent();
        // Walks up through the row's parents to the nearest RecyclerView; a row outside one gets
        // no adapter.
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        // Any other adapter type gives null, and every caller here checks for null before use.
        if (parent != null && ((RecyclerView) parent).getAdapter() instanceof SchedulingFrament.MyAdapter) {
            return (SchedulingFrament.MyAdapter) ((RecyclerView) parent).getAdapter();
        }
        return null;
    }
}
