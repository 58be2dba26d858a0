/*
 * Wraps the two network calls as Rx observables. The client list comes from ReceptionApi and
 * deletion from PublicApi. Each is built through RxService and passed through RxUtil's
 * rxSchedulerHelper transformer before the presenter subscribes.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.youxiao;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.ClientValidBean;

import rx.Observable;

public class YouXiaoModel implements YouXiaoContract.Model {
    @Override
    public Observable<BaseResponse<ClientValidBean.ResultBean>> client_valid(String sid, String uid) {
        // A new API instance is requested on every call; this class caches nothing.
        return RxService.createApi(ReceptionApi.class).client_valid(sid, uid)
                .compose(RxUtil.<BaseResponse<ClientValidBean.ResultBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> null_del(String id) {
        return RxService.createApi(PublicApi.class).null_del(id)
                .compose(RxUtil.<BaseResponse<String>>rxSchedulerHelper());
    }
}
