/*
 * Each method creates the PublicApi service through RxService, calls the endpoint of the same name
 * with the token and any range strings passed on unchanged, and applies RxUtil.rxSchedulerHelper
 * before returning the Observable. Nothing is cached here, so every call builds a fresh request
 * chain for the presenter to subscribe to.
 */
package com.dradenia.bluecar.ui.main.mine.sch;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.ReserveBean;

import java.util.List;

import rx.Observable;

public class ScheduleModel implements ScheduleContract.Model {

    @Override
    public Observable<BaseResponse<List<AppointMentBean.ResultBean.ResBean>>> time_mark(
            String token,
            String startT, String endT) {
        return RxService.createApi(PublicApi.class)
                .time_mark(token, startT,endT)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<ReserveBean.ResultBean>>> reserve(String token) {
        return RxService.createApi(PublicApi.class)
                .reserve(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<ReserveBean.ResultBean>>> getStaffRestTime(String token) {
        return RxService.createApi(PublicApi.class)
                .getStaffRestTime(token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
