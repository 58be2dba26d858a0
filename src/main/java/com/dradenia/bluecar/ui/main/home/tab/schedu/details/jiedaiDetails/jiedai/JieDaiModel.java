/*
 * Builds the reception API calls. Each method creates the API through RxService and passes the
 * call through RxUtil.rxSchedulerHelper() before handing the Observable to the presenter.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.jiedai;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.ReceptionBean;

import rx.Observable;

public class JieDaiModel implements JieDaiContract.Model {


    @Override
    public Observable<BaseResponse<ReceptionBean.ResultBean>> reception(String sid, String uid) {
        // Fetch request, built from the session sid and user id.
        return RxService.createApi(ReceptionApi.class)
                .reception(sid, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> list_delete(String id) {
        // The delete call goes through PublicApi, not ReceptionApi.
        return RxService.createApi(PublicApi.class)
                .list_delete(id)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
