/*
 * Implements the profile Model by building each request from an API interface obtained through
 * RxService.createApi. Every call composes RxUtil.rxSchedulerHelper before returning the
 * Observable. messige, noRead and personals go through UserApis, while reserve and
 * getStaffRestTime go through PublicApi. The class holds no fields, so calls do not depend on each
 * other or on their order.
 */
package com.dradenia.bluecar.ui.main.mine;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.NoReadBean;
import com.example.peng_library.bean.PersonalsBean;
import com.example.peng_library.bean.UserInfoBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.ReserveBean;

import java.util.List;

import rx.Observable;

public class MineModel implements MineContract.Model {

    @Override
    public Observable<BaseResponse<UserInfoBean>> messige(String token) {
        return RxService.createApi(UserApis.class).messige(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<NoReadBean> noRead(String token) {
        // The API method is no_read; its bean comes back without a BaseResponse wrapper, matching
        // the contract.
        return RxService.createApi(UserApis.class).no_read(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<PersonalsBean> personals(String token) {
        // Calls Personals, capitalized as in UserApis; the result is not wrapped.
        return RxService.createApi(UserApis.class).Personals(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<ReserveBean.ResultBean>>> reserve(String token) {
        return RxService.createApi(PublicApi.class).reserve(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<ReserveBean.ResultBean>>> getStaffRestTime(String token) {
        // Same PublicApi and element type as reserve, but a separate endpoint.
        return RxService.createApi(PublicApi.class).getStaffRestTime(token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
