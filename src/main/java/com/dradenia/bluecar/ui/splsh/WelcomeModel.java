/*
 * Sends the stored token to the user API's auto-login call and applies the shared scheduler
 * helper. The presenter can then subscribe and deliver the result to the view.
 */
package com.dradenia.bluecar.ui.splsh;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.Loginbean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

/**
 * <p>描述：启动页模型</p>
 */
public class WelcomeModel implements WelcomeContract.Model {
    //token自动登录
    @Override
    public Observable<BaseResponse<Loginbean>> autoLogin(String token) {
        return RxService.createApi(UserApis.class).auto_login(token)
                .compose(RxUtil.<BaseResponse<Loginbean>>rxSchedulerHelper());
    }
}
