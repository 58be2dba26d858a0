/*
 * Draws a filled circle with the remaining seconds, as "Ns", centred in it, and counts down on a
 * Handler bound to the main looper. start() schedules mTick one second ahead. Each tick lowers
 * mSeconds, redraws, and reschedules itself until the count reaches 0, when the listener is
 * called. Detaching from the window removes the pending tick, so no callback comes after the view
 * is gone.
 */
package com.example.peng_library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * <p>描述：倒计时圆圈：显示剩余秒数，到 0 时回调 OnLoadingFinishListener.finish()</p>
 */
public class CountDownView extends View {
    private static final int MAX_SECONDS = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The count starts at 60 when setLoadingTime is never called.
     */
    private int mSeconds = MAX_SECONDS;
    private OnLoadingFinishListener mListener;

    public interface OnLoadingFinishListener {
        void finish();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.parseColor("#0078D7"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * Seconds to count down from; more than 60 counts from 60.
     */
    public void setLoadingTime(int seconds) {
        // Only the top is capped: 90 becomes 60. Zero or a negative value is kept, and the first
        // tick then clamps it to 0 and calls finish().
        mSeconds = Math.min(seconds, MAX_SECONDS);
        invalidate();
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        mListener = listener;
    }

    /**
     * Counts down one second at a time; at 0 the listener's finish() runs once.
     */
    public void start() {
        // Dropping any pending tick first keeps repeated start() calls from running two chains at
        // double speed. start() does not reset mSeconds, so a second call continues from the
        // current count.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Clamping at 0 means a start below 1, for example -5, shows "0s" after one tick
            // instead of a negative number.
            mSeconds = Math.max(mSeconds - 1, 0);
            invalidate();
            if (mSeconds > 0) {
                mHandler.postDelayed(this, 1000);
            } else if (mListener != null) {
                mListener.finish();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-size, so the circle fits a view that is not square.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mCirclePaint);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down.
        // This puts the text's visual middle on cy.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mSeconds + "s", cx, baseline, mTextPaint);
    }
}
