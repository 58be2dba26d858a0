/*
 * Builds each request from an API interface through RxService.createApi and applies
 * RxUtil.rxSchedulerHelper before returning it, so callers only subscribe. The fetch goes to
 * ReceptionApi.reach and the delete to PublicApi.reservation_delete.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.daoDa;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.PreBookBean;

import rx.Observable;

public class DaoDaModel implements DaoDaContract.Model {
    @Override
    public Observable<BaseResponse<PreBookBean.ResultBean>> reach(String sid, String uid) {
        // createApi is called on every request; this class keeps no state of its own.
        return RxService.createApi(ReceptionApi.class).reach(sid,uid).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> reservation_delete(String id) {
        return RxService.createApi(PublicApi.class).reservation_delete(id).compose(RxUtil.rxSchedulerHelper());
    }


}
