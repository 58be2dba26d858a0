/*
 * Builds the paged client-list request through the ReceptionApi interface created by RxService,
 * then composes it with RxUtil.rxSchedulerHelper(). The presenter only has to subscribe to the
 * result.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.StayInFileBean;

import java.util.List;

import rx.Observable;

public class PaperModel implements PaperContract.Model {
    @Override
    public Observable<BaseResponse<List<StayInFileBean.ResultBean>>> client_list(String token, String date_s, String date_e, int page, String psize) {
        return RxService.createApi(ReceptionApi.class)
                .client_list(token,date_s,date_e,page,psize)
                .compose(RxUtil.rxSchedulerHelper());
    }

}
