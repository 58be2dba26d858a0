/*
 * Reads the stored login record from LocalDataManager and formats durations. getToken and getId
 * fetch the record again on every call, so they follow the latest stored login. isLogin is built
 * on getToken.
 */
package com.dradenia.bluecar.widget;

import android.content.Context;
import android.text.TextUtils;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.utils.LocalDataManager;

import java.util.Locale;

/**
 * <p>描述：登录信息的快捷读取与时间格式化</p>
 */
public class MUtils {
    /**
     * The stored login's token, or null before the first login.
     */
    public static String getToken() {
        Loginbean loginbean = LocalDataManager.getInstance().getLoginInfo();
        return loginbean == null ? null : loginbean.getToken();
    }

    public static String getId() {
        Loginbean loginbean = LocalDataManager.getInstance().getLoginInfo();
        return loginbean == null ? null : loginbean.getId();
    }

    /**
     * True only when a token exists and is non-empty. The context argument is not used.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Milliseconds as mm:ss, so 125000 gives "02:05".
     */
    public static String formatTime(long ms) {
        // Integer division drops the leftover milliseconds, so 59999 gives "00:59". Minutes are
        // not capped at 59, so 3600000 gives "60:00".
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
