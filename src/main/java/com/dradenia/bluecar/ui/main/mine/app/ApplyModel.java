/*
 * Asks UserApis for one page of applications for the current token with a fixed page size of "10",
 * which ApplyActivity's under-10 check uses to spot the last page, then applies RxUtil's scheduler
 * helper.
 */
package com.dradenia.bluecar.ui.main.mine.app;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.ApplicationBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class ApplyModel implements ApplyContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<ApplicationBean>>> application(String pageNo) {
        return RxService.createApi(UserApis.class).application(MUtils.getToken(), pageNo, "10").compose(RxUtil.rxSchedulerHelper());
    }
}
