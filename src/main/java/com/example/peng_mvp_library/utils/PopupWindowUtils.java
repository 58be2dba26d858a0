package com.example.peng_mvp_library.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * <p>描述：弹窗工具，同一时间只开一个弹窗，dissWindow() 关闭它</p>
 */
public class PopupWindowUtils {
    private static PopupWindow sPopupWindow;

    /**
     * Shows content in the middle of the activity, moved by x and y, and dims the activity window
     * to alpha until the popup closes.
     */
    public static void setPopupWindowCenter(View content, float alpha, int x, int y, Activity activity) {
        PopupWindow window = open(content, ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundAlpha(activity, alpha);
        window.setOnDismissListener(() -> {
            backgroundAlpha(activity, 1f);
            closed(window);
        });
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, x, y);
    }

    /**
     * Shows content full width just below anchor.
     */
    public static void setPopupWindowDown(View content, View anchor) {
        PopupWindow window = open(content, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOnDismissListener(() -> closed(window));
        window.showAsDropDown(anchor);
    }

    /**
     * Closes the popup opened last, if it is still open.
     */
    public static void dissWindow() {
        if (sPopupWindow != null) {
            sPopupWindow.dismiss();
        }
    }

    private static PopupWindow open(View content, int width) {
        dissWindow();
        sPopupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景，点击外部区域消失
        sPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        sPopupWindow.setOutsideTouchable(true);
        return sPopupWindow;
    }

    private static void closed(PopupWindow window) {
        if (sPopupWindow == window) {
            sPopupWindow = null;
        }
    }

    private static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
