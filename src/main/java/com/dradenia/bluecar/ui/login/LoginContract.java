/*
 * Ties the login pieces together: the model returns Observables of BaseResponse for sign-in,
 * password reset and SMS sending, the presenter turns them into view calls, and the view reacts.
 */
package com.dradenia.bluecar.ui.login;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface LoginContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Loginbean>> login(String phone, String pwd);

        Observable<BaseResponse<Loginbean>> forget(String phone, String code, String pwd);

        Observable<BaseResponse<String>> sendsms(String phone);

    }

    interface View extends BaseView {

        /**
         * Called after both a successful login and a successful reset, with the same Loginbean
         * type.
         */
        void loginInfo(Loginbean loginbean);

        void setSMSOk();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String phone, String pwd);

        public abstract void forget(String phone, String code, String pwd);

        public abstract void sendsms(String phone);
    }
}
