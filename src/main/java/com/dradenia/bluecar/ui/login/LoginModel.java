/*
 * Builds each login request by creating the UserApis service through RxService and applying
 * RxUtil's scheduler transformer. It returns the Observable for LoginPresenter to subscribe to.
 */
package com.dradenia.bluecar.ui.login;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.Loginbean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseResponse<Loginbean>> login(String phone, String pwd) {
        // A fresh UserApis instance is requested on every call and nothing is cached, so the model
        // keeps no state between calls.
        return RxService.createApi(UserApis.class)
                .login(phone, pwd)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<Loginbean>> forget(String phone, String code, String pwd) {
        return RxService.createApi(UserApis.class)
                .forget(phone, code, pwd)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> sendsms(String phone) {
        return RxService.createApi(UserApis.class)
                .sendsms(phone)
                .compose(RxUtil.rxSchedulerHelper());
    }


}
