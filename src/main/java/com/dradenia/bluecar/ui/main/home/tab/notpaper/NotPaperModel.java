/*
 * Creates the ReceptionApi service through RxService and calls its no_stay endpoint with the
 * arguments unchanged, then applies RxUtil.rxSchedulerHelper before handing the observable to the
 * presenter.
 */
package com.dradenia.bluecar.ui.main.home.tab.notpaper;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.StayInFileBean;

import java.util.List;

import rx.Observable;

public class NotPaperModel implements NotPaperContract.Model {
    @Override
    public Observable<BaseResponse<List<StayInFileBean.ResultBean>>> no_stay(String token, String starttime, String endtime, int page, String size) {
        return RxService.createApi(ReceptionApi.class)
                .no_stay(token,  starttime,  endtime, page, size)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
