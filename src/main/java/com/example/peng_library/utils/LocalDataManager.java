/*
 * Gives callers one shared object for saving, reading and clearing the stored Loginbean, and hands
 * each call to PrefsHelper's static methods. PrefsHelper.init must have run first, since every
 * call reads the preferences that init sets.
 */
package com.example.peng_library.utils;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;

/**
 * <p>描述：登录信息的读写，存于 PrefsHelper</p>
 */
public class LocalDataManager {
    /**
     * Created when the class loads. It keeps no state of its own, so every caller shares the same
     * store.
     */
    private static final LocalDataManager INSTANCE = new LocalDataManager();

    public static LocalDataManager getInstance() {
        return INSTANCE;
    }

    public void saveLoginInfo(Loginbean loginbean) {
        PrefsHelper.saveLoginInfo(loginbean);
    }

    public Loginbean getLoginInfo() {
        return PrefsHelper.getLoginInfo();
    }

    public void clearLoginInfo() {
        PrefsHelper.clearLoginInfo();
    }
}
