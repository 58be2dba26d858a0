/*
 * Builds the three network calls for the list screen from the shared UserApis service. Each
 * observable passes through RxUtil.rxSchedulerHelper before being returned, so presenters
 * subscribe to them directly. No state is kept between calls.
 */
package com.dradenia.bluecar.ui.main.measure.tab.all;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AllBean;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupMobileBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class AllModel implements AllContract.Model {
    @Override
    public Observable<AllBean> all(String page, String type) {
        // The token is read here rather than passed in, and the page size is fixed at "10", the
        // value the fragment's end-of-list check relies on.
        return RxService.createApi(UserApis.class).all(MUtils.getToken(), type, page, "10")
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<FollowupMobileBean.ResultBean>> isFollowupMobile(String token, String client_id) {
        return RxService.createApi(UserApis.class).isFollowupMobile(token, client_id)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CallMobieBean> CallMobie(String phone, String tophone, String id, String client_id, String uid) {
        return RxService.createApi(UserApis.class).CallMobie(phone, tophone, id, client_id, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
