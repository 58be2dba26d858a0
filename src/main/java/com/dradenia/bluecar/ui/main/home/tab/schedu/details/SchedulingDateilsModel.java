/*
 * Fetches a staff member's details by calling getStaffDetails on the ReceptionApi service built by
 * RxService. RxUtil.rxSchedulerHelper is applied to the Observable before it goes back to the
 * presenter.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.SchedulingDetailsBean;

import rx.Observable;

/**
 * Model
 */
public class SchedulingDateilsModel implements SchedulingDateilsContract.Model {

    @Override
    public Observable<BaseResponse<SchedulingDetailsBean.ResultBean>> getStaffDetails(String uid) {
        return RxService.createApi(ReceptionApi.class)
                .getStaffDetails(uid)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
