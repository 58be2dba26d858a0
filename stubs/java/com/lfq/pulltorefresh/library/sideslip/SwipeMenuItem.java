package com.lfq.pulltorefresh.library.sideslip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (com.lfq pulltorefresh library, which no registry here serves): one button of a row's
 * swipe menu. Width and height are in pixels, the text size in sp.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private int mBackground;
    private String mText;
    private int mTextColor = Color.BLACK;
    private int mTextSize = 14;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        mBackground = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    View createView() {
        TextView button = new TextView(mContext);
        button.setGravity(Gravity.CENTER);
        button.setText(mText);
        button.setTextColor(mTextColor);
        button.setTextSize(mTextSize);
        if (mBackground != 0) {
            button.setBackgroundResource(mBackground);
        }
        button.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        return button;
    }
}
