package com.example.peng_mvp_library.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * <p>描述：TabLayout 工具</p>
 */
public class TabLayoutUtils {
    /**
     * 设置下划线宽度: gives every tab a left and right margin in dp. The underline spans the tab,
     * so the margins shorten it. Call it after the tabs exist (after setupWithViewPager).
     */
    public static void setUpIndicatorWidth(TabLayout tabLayout, int leftDip, int rightDip, Context context) {
        // The tab strip (the private field slidingTabIndicator) is the TabLayout's only child.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        int left = dp(context, leftDip);
        int right = dp(context, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
    }

    private static int dp(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
