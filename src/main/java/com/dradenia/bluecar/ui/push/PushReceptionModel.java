/*
 * Builds the push screen's four network calls from API interfaces created by RxService. Each one
 * is composed with RxUtil.rxSchedulerHelper before the presenter subscribes. Two calls use
 * UserApis and two use PublicApi.
 */
package com.dradenia.bluecar.ui.push;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_library.bean.CameraVisitPostBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class PushReceptionModel implements PushReceptionContract.Model {
    @Override
    public Observable<CameraFifteenSecondBean> cameraFifteenSecond(String push_data, String uid) {
        return RxService.createApi(UserApis.class)
                .cameraFifteenSecond(MUtils.getToken(),push_data, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CameraVisitPostBean> CallMobie(String me_clientid) {
        // The argument order differs from cameraFifteenSecond: the client id comes before the
        // token here.
        return RxService.createApi(UserApis.class)
                .CallMobie(me_clientid, MUtils.getToken())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> setReceptionStatus() {
        // Takes no client id; the token from MUtils is the only argument.
        return RxService.createApi(PublicApi.class)
                .setReceptionStatus(MUtils.getToken())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> getIsVisit(String me_clientid) {
        // Sends only the client id; unlike the other three calls, no token is sent.
        return RxService.createApi(PublicApi.class)
                .getIsVisit(me_clientid)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
