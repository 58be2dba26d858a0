package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's recognition result, which no registry here serves: the
 * recognised text.
 */
public class RecognizerResult {
    private final String mResultString;

    public RecognizerResult(String resultString) {
        mResultString = resultString;
    }

    public String getResultString() {
        return mResultString;
    }
}
