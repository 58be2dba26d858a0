/*
 * Keeps the logged-in user as one Gson JSON string under "login_info" in the private preferences
 * file "user". init(Context) fills the shared static prefs, and it must run before any read, save
 * or clear, because those calls dereference prefs.
 */
package com.example.peng_library.utils.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.peng_library.bean.Loginbean;
import com.google.gson.Gson;

/**
 * <p>描述：本地存储的登录信息</p>
 */
public class PrefsHelper {
    private static final String FILE = "user";
    private static final String LOGIN_INFO = "login_info";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The stored login, or null when nobody is logged in.
     */
    public static Loginbean getLoginInfo() {
        // A null default tells a missing key apart from a stored value, so nothing is parsed when
        // nobody is logged in.
        String json = prefs.getString(LOGIN_INFO, null);
        return json == null ? null : new Gson().fromJson(json, Loginbean.class);
    }

    public static void saveLoginInfo(Loginbean loginbean) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getLoginInfo right after this already sees the new login.
        prefs.edit().putString(LOGIN_INFO, new Gson().toJson(loginbean)).apply();
    }

    public static void clearLoginInfo() {
        prefs.edit().remove(LOGIN_INFO).apply();
    }
}
