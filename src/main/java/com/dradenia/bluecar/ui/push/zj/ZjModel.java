/*
 * Creates the UserApis requests for the zj screen, each with the token read from MUtils at call
 * time and with RxUtil's scheduler transformer applied.
 */
package com.dradenia.bluecar.ui.push.zj;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class ZjModel implements ZjContract.Model {
    @Override
    public Observable<AdUserBean> ad_user(String page) {
        // The page size is fixed at "10"; ZjActivity treats any page shorter than that as the last
        // one.
        return RxService.createApi(UserApis.class)
                .ad_user(MUtils.getToken(), page, "10")
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CameraFifteenSecondBean> cameraFifteenSecond(String push_data, String uid) {
        return RxService.createApi(UserApis.class)
                .cameraFifteenSecond(MUtils.getToken(), push_data, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
