/*
 * Builds each request from an API interface through RxService and applies RxUtil's shared
 * scheduler transformer before handing the Observable to the presenter. The roster comes from
 * ReceptionApi, and status changes go through PublicApi.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.SchedulingBean;

import rx.Observable;

public class SchedulingModel implements SchedulingContract.Model{
    @Override
    public Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(String token) {
        // createApi is called again on every request rather than being kept in a field.
        return RxService.createApi(ReceptionApi.class)
                .arrange_list(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> setStatus(String token, String set_uid, String type) {
        return RxService.createApi(PublicApi.class)
                .setStatus(token, set_uid,type)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
