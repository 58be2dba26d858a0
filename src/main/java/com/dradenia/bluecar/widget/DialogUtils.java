/*
 * Builds the whole dialog in code rather than from a layout file. The layout is a vertical white
 * panel holding a bold centered title, a content line, and a row with cancel on the left and
 * confirm on the right. Sizes are given in dp and converted to pixels with the display density.
 * The constructor finishes with setContentView, so the dialog can be shown as soon as it is built.
 */
package com.dradenia.bluecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>描述：提示对话框：标题、内容（可为空）、确认和取消按钮</p>
 * The buttons read the listener when they are tapped, so it may be set after show(). They do not
 * close the dialog; the listener does.
 */
public class DialogUtils extends Dialog {
    /**
     * Null until setClicklistener is called; while null, taps on either button do nothing.
     */
    private ClickListenerInterface mClickListener;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public DialogUtils(Context context, String title, String content, String confirmText, String cancelText) {
        super(context);
        // A window feature must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp of padding on three sides, with only half at the bottom under the buttons.
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Keeps the panel at least 280dp wide even when the texts are short.
        root.setMinimumWidth(dp(280));
        root.setPadding(pad, pad, pad, pad / 2);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(0, pad, 0, 0);
        // Only null hides the content line; an empty string keeps it visible and adds its top
        // padding.
        tvContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        Button btCancel = button(context, cancelText, Color.parseColor("#666666"));
        Button btConfirm = button(context, confirmText, Color.parseColor("#0078D7"));
        // Cancel is added first, so it sits on the left.
        buttons.addView(btCancel);
        buttons.addView(btConfirm);
        root.addView(buttons);

        btConfirm.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.doConfirm();
            }
        });
        btCancel.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.doCancel();
            }
        });
        setContentView(root);
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        mClickListener = clickListener;
    }

    private Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        // Zero width with weight 1 gives each button half of the row, whatever its text length.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private int dp(int dip) {
        // Converts dp to pixels and truncates: at density 3, dp(16) is 48 px, and a result of 42.7
        // becomes 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getContext().getResources().getDisplayMetrics());
    }
}
