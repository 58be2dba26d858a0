package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;

/**
 * Stand-in for the iFlytek speech SDK's recognizer dialog listener, which no registry here serves.
 */
public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);
}
