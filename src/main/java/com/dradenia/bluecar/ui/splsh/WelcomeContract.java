/*
 * Ties the launch screen together. The view only receives a yes/no login result, the presenter
 * drives auto-login, and the model turns a stored token into an observable server response
 * carrying login data.
 */
package com.dradenia.bluecar.ui.splsh;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

/**
 * <p>描述：启动页契约类</p>
 */
@SuppressWarnings("all")
public interface WelcomeContract {
    interface View extends BaseView {
        //如果未登录或者token过期则跳转到登录页面,反之跳转主页
        void loginCallBack(boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        //token 自动登录
        public abstract void autoLogin();
    }

    interface Model extends BaseModel {
        //token自动登录
        Observable<BaseResponse<Loginbean>> autoLogin(String token);
    }
}
