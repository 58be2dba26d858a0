/*
 * Stores plain string values in the private preferences file "data_helper". Each call looks the
 * file up from the given context, so any context of the app reaches the same values.
 */
package com.example.peng_mvp_library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>描述：键值存储（SharedPreferences），如 data_time、id、Shopname</p>
 */
public class DataHelper {
    private static final String FILE = "data_helper";

    public static void setStringValue(Context context, String key, String value) {
        // apply() changes the in-memory value at once, so an immediate getStringValue returns it,
        // and writes to disk later.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The value stored under key, or defValue when none is stored.
     */
    public static String getStringValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
