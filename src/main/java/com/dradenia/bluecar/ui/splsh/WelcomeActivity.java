/*
 * Launch screen that shows the welcome layout and waits for the auto-login result. It then opens
 * either the main screen or the login screen and closes itself.
 */
package com.dradenia.bluecar.ui.splsh;

import android.content.Context;
import android.os.Bundle;

import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.login.LoginActivity;
import com.dradenia.bluecar.ui.main.MainActivity;

/**
 * <p>描述：启动页</p>
 */
@SuppressWarnings("all")
public class WelcomeActivity extends BaseActivity<WelcomePresenter, WelcomeModel> implements WelcomeContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * The presenter calls this once auto-login finishes. finish() runs on both branches, so Back
     * cannot return to this launch screen.
     */
    @Override
    public void loginCallBack(boolean login) {
        if (login) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        finish();
    }
    @Override
    public Context getContext() {
        return mContext;
    }
}
