/*
 * Builds the two requests for the reservation list. The booking list comes from ReceptionApi and
 * the delete comes from PublicApi. Each is obtained through RxService.createApi and passed through
 * RxUtil.rxSchedulerHelper before being returned to the presenter, which subscribes to it.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.yuYue;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.PreBookBean;

import rx.Observable;

public class YuYueModel implements YuYueContract.Model {

    @Override
    public Observable<BaseResponse<PreBookBean.ResultBean>> prebook(String sid, String uid) {
        return RxService.createApi(ReceptionApi.class)
                .prebook(sid, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> reservation_delete(String reservation_id) {
        return RxService.createApi(PublicApi.class)
                .reservation_delete(reservation_id)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
