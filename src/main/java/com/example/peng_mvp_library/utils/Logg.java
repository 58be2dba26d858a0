/*
 * Writes error and info logs under the tag "bluecar". String.valueOf turns a null message into
 * "null".
 */
package com.example.peng_mvp_library.utils;

import android.util.Log;

public class Logg {
    private static final String TAG = "bluecar";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
