/*
 * Application subclass that sets up shared services once per process: preferences, JPush and the
 * iFlytek speech utility. It also supplies the base URL and exposes its context statically.
 */
package com.dradenia.bluecar;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.example.peng_library.HpApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.iflytek.cloud.SpeechUtility;
import com.dradenia.bluecar.constant.Constant;

public class MyApp extends HpApp {
    private static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so getContextInstance returns this context; before
        // onCreate has run it returns null.
        applicationContext = this;
        PrefsHelper.init(this);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");


    }

    @Override
    public String getBaseUrl() {
        return Constant.SERVER_URL;

    }

    public static Context getContextInstance() {
        return applicationContext;
    }
}
