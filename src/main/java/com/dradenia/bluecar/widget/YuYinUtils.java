/*
 * Opens the speech recognizer's dialog and appends every result it reports to a given EditText.
 */
package com.dradenia.bluecar.widget;

import android.content.Context;
import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialog;

/**
 * <p>描述：语音识别：识别出的文字接在输入框末尾</p>
 */
public class YuYinUtils {
    public static void initSpeech(Context context, EditText editText) {
        RecognizerDialog dialog = new RecognizerDialog(context);
        // isLast is not checked, so each callback appends its text, whether partial or final.
        dialog.setListener((RecognizerResult result, boolean isLast) -> {
            editText.append(result.getResultString());
            // Moves the cursor behind the newest text.
            editText.setSelection(editText.length());
        });
        dialog.show();
    }
}
