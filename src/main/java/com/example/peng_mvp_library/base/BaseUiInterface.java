/*
 * Callbacks a UI implements so callers can show and close a loading dialog and report loading
 * done, network, data or unknown errors.
 */
package com.example.peng_mvp_library.base;

import android.app.Dialog;

/**
 * <p>描述：所有Ui基类</p>
 */
public interface BaseUiInterface {
    /**
     * Interface fields are implicitly public, static and final.
     */
    String ERROR_CODE = "SERVER_ERROR_NULLPOINTEREXCEPTION";
    /**
     * 显示加载进度(dialog）
     */
    Dialog showLoadingDialog(String str);

    /**
     * 关闭加载进度(dialog）
     */
    void dismissLoadingDialog();

    /**
     * 显示数据加载完成
     */
    void showLoadingComplete();

    /**
     * 显示网略异常
     */
    void showNetworkException();

    /**
     * 显示数据异常
     */
    void showDataException(String msg);

    /**
     * 显示未定义异常
     */
    void showUnknownException();

}
