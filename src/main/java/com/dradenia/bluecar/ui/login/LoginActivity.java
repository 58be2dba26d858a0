/*
 * Runs the login screen in two modes: phone and password sign-in, and a password reset that also
 * needs an SMS code. Clicks read the fields, check them in order and pass them to LoginPresenter.
 * The presenter calls back loginInfo on success, or setSMSOk once a code is sent. loginInfo either
 * refuses a disabled account or opens MainActivity and closes this screen.
 */
package com.dradenia.bluecar.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.CountDownTimerUtils;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @BindView(R.id.iv_ph)
    ImageView ivPh;
    @BindView(R.id.et_ph)
    EditText etPh;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_app)
    TextView tvApp;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.bt_verification)
    Button btVerification;
    @BindView(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    protected String phone;
    protected String pwd;
    protected String code;


    /**
     * 1 means sign-in mode and 2 means reset mode; tv_forgot_password moves it to 2 and nothing
     * here sets it back, while a new instance starts at 1.
     */
    private int pwdStatus = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loging;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @OnClick({R.id.tv_app, R.id.iv_ph, R.id.iv_pwd, R.id.et_pwd, R.id.et_ph, R.id.et_verification_code, R.id.tv_verification_code, R.id.bt_login, R.id.tv_forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                phone = etPh.getText().toString();
                pwd = etPwd.getText().toString();
                // The two mode checks are separate ifs, but pwdStatus is not changed inside them,
                // so only one runs per click; fields are checked phone first, and only the first
                // empty one is reported.
                if (pwdStatus == 1) {

                    if (TextUtils.isEmpty(phone)) {
                        showToast("手机号不能为空");
                    } else if (TextUtils.isEmpty(pwd)) {
                        showToast("密码不能为空");
                    } else {
                        mPresenter.login(phone, pwd);
                    }
                }
                if (pwdStatus == 2) {
                    // In reset mode the phone and password read above are sent together with the
                    // code to forget, whose success path is the same as login's.
                    code = etVerificationCode.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        showToast("手机号不能为空");
                    } else if (TextUtils.isEmpty(pwd)) {
                        showToast("密码不能为空");
                    } else if (TextUtils.isEmpty(code)) {
                        showToast("验证码不能为空");
                    } else {
                        mPresenter.forget(phone, code, pwd);
                    }
                }

                break;
            case R.id.iv_ph:
                etPh.setText("");
                break;
            // Clears all three inputs and relabels the screen before switching mode, so nothing
            // typed for sign-in is carried into the reset request.
            case R.id.tv_forgot_password:
                etPwd.setText("");
                etPh.setText("");
                etVerificationCode.setText("");
                llVerificationCode.setVisibility(View.VISIBLE);
                tvApp.setText("修改密码");
                btLogin.setText("完成修改并登录");
                tvForgotPassword.setVisibility(View.GONE);
                pwdStatus = 2;
                break;

        }
    }

    @Override
    public void loginInfo(Loginbean loginbean) {
        // An is_type of "1" marks a disabled account and the screen stays open; the presenter has
        // already saved the result before this runs.
        if (loginbean.getIs_type().equals("1")) {
            showToast("您的账号已被禁用");
        } else {
            showToast("登录成功");
            // finish after starting MainActivity takes this screen off the back stack, so Back
            // from the main screen does not return here.
            startActivity(MainActivity.class);
            finish();
        }


    }

    @OnClick(R.id.bt_verification)
    public void onViewClicked() {
        phone = etPh.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else {
            mPresenter.sendsms(phone);
        }
    }

    @Override
    public void setSMSOk() {

        // 60000 ms with 1000 ms ticks gives sixty one-second steps on btVerification; a new timer
        // is made each time a code is sent.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(btVerification, 60000, 1000);
        countDownTimerUtils.start();
    }
}
