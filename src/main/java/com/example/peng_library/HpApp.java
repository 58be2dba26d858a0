package com.example.peng_library;

import android.app.Application;

/**
 * <p>描述：Application 基类，子类给出服务器地址</p>
 */
public abstract class HpApp extends Application {
    private static HpApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static HpApp getInstance() {
        return instance;
    }

    /**
     * The server every API call goes to.
     */
    public abstract String getBaseUrl();
}
