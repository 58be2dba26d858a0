/*
 * Builds both server calls from the PublicApi interface created by RxService, and applies
 * RxUtil.rxSchedulerHelper to each so they share one scheduler setup. The presenter subscribes to
 * the returned Observables.
 */
package com.dradenia.bluecar.ui.main.measure;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.AllCarBean;

import java.util.List;

import rx.Observable;

public class MeasurementTestModel implements MeasurementTestContract.Model {

    //获取所有的车辆信息
    @Override
    public Observable<BaseResponse<List<AllCarBean.ResultBean>>> getCardataList2(String token) {
        // A PublicApi instance is requested from RxService on every call, not kept in a field.
        return RxService.createApi(PublicApi.class)
                .getCardataList2(token)
                .compose(RxUtil.<BaseResponse<List<AllCarBean.ResultBean>>>rxSchedulerHelper());
    }

    //下发项目
    @Override
    public Observable<BaseResponse<String>> issueProject(String token, String cdid, String type, String nexttime) {
        // Arguments pass through in contract order. type carries the follow-up mode "1" or "2",
        // and nexttime carries the joined date and time text.
        return RxService.createApi(PublicApi.class)
                .issueProject(token, cdid, type, nexttime)
                .compose(RxUtil.<BaseResponse<String>>rxSchedulerHelper());
    }

}
