/*
 * Fetches the points reply for a token through the UserApis service that RxService creates, and
 * applies RxUtil's scheduler helper to the Observable before the presenter subscribes to it.
 */
package com.dradenia.bluecar.ui.main.mine.gra;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.PointBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

public class IntegralModel implements IntegralContract.Model {
    @Override
    public Observable<BaseResponse<PointBean>> point(String token) {
        return RxService.createApi(UserApis.class).point(token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
