/*
 * Supplies the home screen's three remote calls. Each method creates a PublicApi client through
 * RxService, passes its arguments through unchanged and applies RxUtil's scheduler transformer
 * before returning the Observable. No request runs until HomePresenter subscribes.
 */
package com.dradenia.bluecar.ui.main.home;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.AllCarBean;
import com.example.xu_library.bean.StoreInfoBean;

import java.util.List;

import rx.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseResponse<StoreInfoBean.ResultBean>> getShopData(String token) {
        return RxService.createApi(PublicApi.class).getShopData(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<AllCarBean.ResultBean>>> getCardataList2(String token) {
        return RxService.createApi(PublicApi.class).getCardataList2(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> issueProject(String token, String cdid, String type, String nexttime) {
        // Arguments are forwarded in the order token, cdid, type, nexttime, and the reply carries
        // a String result.
        return RxService.createApi(PublicApi.class).issueProject(token, cdid, type, nexttime)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
