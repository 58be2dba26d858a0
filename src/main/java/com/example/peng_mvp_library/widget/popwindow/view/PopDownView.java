/*
 * PopAlertView subclass that adds no behaviour and only forwards the layout-inflation constructor
 * to its parent.
 */
package com.example.peng_mvp_library.widget.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;

public class PopDownView extends PopAlertView {


    public PopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
