/*
 * Turns each contract call into a Retrofit-style request. Each method gets a ReceptionApi proxy
 * from RxService, passes its arguments through unchanged, and composes the result with
 * RxUtil.rxSchedulerHelper, so the presenter subscribes to a ready stream. Responses are returned
 * as they are, with no mapping here.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.AppointMentBean;

import rx.Observable;

public class AppointMentModel implements AppointMentContract.Model {
    @Override
    public Observable<BaseResponse<AppointMentBean.ResultBean>> client_orders(String Id, String sid, String Rstime, String Retime, int Page, String Limit_val) {
        // Page and Limit_val go to the service as given; the fragment sends 20 rows per page.
        return RxService.createApi(ReceptionApi.class).client_orders(Id, sid, Rstime, Retime, Page, Limit_val)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> cancel(String token, String id) {
        return RxService.createApi(ReceptionApi.class).cancel(token, id)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> upSReceptionStatus(String token) {
        return RxService.createApi(ReceptionApi.class).upSReceptionStatus(token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
