/*
 * Fetches one page of clients: it builds the PublicApi service through RxService, calls its
 * client_list with the arguments unchanged, and applies RxUtil.rxSchedulerHelper to the returned
 * observable.
 */
package com.dradenia.bluecar.ui.main.home;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.ClientListBean;

import java.util.List;

import rx.Observable;

public class ClientListModel implements ClientListContract.Model {
    @Override
    public Observable<BaseResponse<List<ClientListBean.ResultBean>>> client_list(String uid, String sid, int page, String size, String name) {
        return RxService.createApi(PublicApi.class)
                .client_list(uid,sid,page,size,name)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
