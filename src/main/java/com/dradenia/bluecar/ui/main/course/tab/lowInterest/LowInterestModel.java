/*
 * Requests one page of low-intent records with the stored token and a fixed page size of "10",
 * then applies the shared scheduler transformer before returning the Observable.
 */
package com.dradenia.bluecar.ui.main.course.tab.lowInterest;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.LowIntentBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class LowInterestModel implements LowInterestContract.Model {
    @Override
    public Observable<LowIntentBean> lowIntent(String page) {
        return RxService.createApi(UserApis.class)
                .lowIntent(MUtils.getToken(), page, "10")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
