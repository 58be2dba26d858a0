/*
 * Builds the two network calls behind the stay-record screen: the list fetch goes through
 * ReceptionApi and the delete through PublicApi. Each API is created from RxService on every call
 * and passed through the shared scheduler transformer before the presenter subscribes.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.liudang;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.StayBean;

import rx.Observable;

public class LiuDangModel implements LiuDangContract.Model {
    @Override
    public Observable<BaseResponse<StayBean.ResultBean>> stay(String sid, String uid) {
        return RxService.createApi(ReceptionApi.class)
                .stay(sid,uid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> list_delete(String id) {
        return RxService.createApi(PublicApi.class)
                .list_delete(id)
                .compose(RxUtil.rxSchedulerHelper());
    }

}
