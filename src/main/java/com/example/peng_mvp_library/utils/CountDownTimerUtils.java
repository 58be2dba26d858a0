/*
 * Counts down on a Button, for example while a verification code is pending. Each tick disables it
 * and shows the remaining whole seconds, and the finish re-enables it with "重新获取".
 */
package com.example.peng_mvp_library.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * <p>描述：验证码倒计时：按钮显示剩余秒数，结束前不可点击</p>
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Button mButton;

    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // CountDownTimer calls onTick once right after start(), so the button is disabled at once.
        mButton.setEnabled(false);
        // Rounds up: 59,400 ms shows "60s" and 1 ms shows "1s", so "0s" never appears.
        mButton.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }
}
