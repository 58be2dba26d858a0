/*
 * Extends the UI callbacks with a way to get a Context.
 */
package com.example.peng_mvp_library.base;

import android.content.Context;

/**
 * <p>描述：基础View，所有View必须继承此接口</p>
 */
public interface BaseView  extends BaseUiInterface{
    Context getContext();

}
