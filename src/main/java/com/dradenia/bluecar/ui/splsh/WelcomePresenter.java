/*
 * Runs token auto-login whenever onStart runs, registering the subscription with mRxManager, and
 * turns the server's answer into one boolean for the view. On success the login data is saved
 * locally before the view navigates; on a server error the saved login is wiped first.
 */
package com.dradenia.bluecar.ui.splsh;

import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.dradenia.bluecar.widget.MUtils;

/**
 * <p>描述：启动页请求</p>
 */
@SuppressWarnings("all")
public class WelcomePresenter extends WelcomeContract.Presenter {

    //启动时发起自动登录
    @Override
    public void onStart() {
        autoLogin();
    }

    //token自动登录
    @Override
    public void autoLogin() {
        mRxManager.add(mModel.autoLogin(MUtils.getToken())
                .subscribe(new BaseObserver<BaseResponse<Loginbean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Loginbean> response) {
                        int status = response.getStatus();
                        // Only status 10001 counts as logged in. Any other status sends the user
                        // to login without touching the stored login info.
                        if (status == 10001) {
                            Loginbean loginbean = response.getResult();
                            LocalDataManager.getInstance().saveLoginInfo(loginbean);
                            mView.loginCallBack(true);
                        } else mView.loginCallBack(false);
                    }
                    @Override
                    public void onServerError(String errResult) {
                        LocalDataManager.getInstance().clearLoginInfo();//清空本地用户信息
                        mView.loginCallBack(false);
                    }
                }));
    }
}
