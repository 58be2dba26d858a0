/*
 * FrameLayout that has only the two-argument constructor, so it can be inflated from XML but not
 * made with a context alone.
 */
package com.example.peng_mvp_library.widget.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * <p>描述：弹出视图的基类，可在布局中使用</p>
 */
public class PopAlertView extends FrameLayout {

    public PopAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
