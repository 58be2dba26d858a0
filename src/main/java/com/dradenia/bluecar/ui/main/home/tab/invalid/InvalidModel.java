/*
 * Performs the invalid-client list request: client_null builds a ReceptionApi client through
 * RxService, forwards the sid, time range, page and page size unchanged, and applies RxUtil's
 * scheduler transformer before returning the Observable.
 */
package com.dradenia.bluecar.ui.main.home.tab.invalid;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.InvalidBean;

import java.util.List;

import rx.Observable;

public class InvalidModel implements InvalidContract.Model {

    @Override
    public Observable<BaseResponse<List<InvalidBean.ResultBean>>> client_null(String sid, String start, String end
            , int page, String pageSize) {
        return RxService.createApi(ReceptionApi.class).client_null(sid,start,end, page, pageSize)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
