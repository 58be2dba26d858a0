package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the iFlytek speech SDK's recognizer dialog, which no registry here serves. The speech
 * service is not rebuilt: the dialog says so and hands no result to its listener; the user types
 * instead.
 */
public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context) {
        super(context);
        setTitle("语音识别");
        TextView message = new TextView(context);
        message.setText("语音服务未接入，请手动输入");
        message.setGravity(Gravity.CENTER);
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }
}
