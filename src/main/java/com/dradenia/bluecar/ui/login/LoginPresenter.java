/*
 * Subscribes to LoginModel's Observables and routes each result to the view. Success paths save or
 * announce the outcome and then call back the view, while server errors go to showDataException.
 * Every subscription is registered with mRxManager.
 */
package com.dradenia.bluecar.ui.login;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.utils.ToastUtils;

import rx.Subscription;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void login(String phone, String pwd) {
        Subscription subscription = mModel.login(phone, pwd)
                .subscribe(new BaseObserver<BaseResponse<Loginbean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<Loginbean> response) {
                        // Saving before loginInfo matters: loginInfo may start MainActivity, whose
                        // initJPush reads the saved login info's id right away.
                        LocalDataManager.getInstance().saveLoginInfo(response.getResult());
                        mView.loginInfo(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                });
        // Kept in mRxManager rather than a field, so the presenter holds no per-request state of
        // its own.
        mRxManager.add(subscription);

    }

    @Override
    public void forget(String phone, String code, String pwd) {
        Subscription subscription = mModel.forget(phone, code, pwd)
                .subscribe(new BaseObserver<BaseResponse<Loginbean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Loginbean> response) {
                        // Same order as login: the reset's result replaces the saved login info
                        // before the view is told.
                        LocalDataManager.getInstance().saveLoginInfo(response.getResult());
                        mView.loginInfo(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                });
        mRxManager.add(subscription);

    }

    @Override
    public void sendsms(String phone) {
        Subscription subscription = mModel.sendsms(phone)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The toast uses the view's context; setSMSOk then starts the resend
                        // countdown on the screen.
                        ToastUtils.showToast(mView.getContext(), "验证法发送成功！");
                        mView.setSMSOk();
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                });
        mRxManager.add(subscription);

    }
}
