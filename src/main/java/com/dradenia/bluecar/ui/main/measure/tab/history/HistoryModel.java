/*
 * Requests one page of history with the token, sort code, page number and a fixed page size of
 * "10"; HistoryFragment treats fewer than 10 rows as the last page.
 */
package com.dradenia.bluecar.ui.main.measure.tab.history;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.OldBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class HistoryModel implements HistoryContract.Model {

    @Override
    public Observable<OldBean> old(String page, String type) {
        return RxService.createApi(UserApis.class)
                .old(MUtils.getToken(), type, page, "10")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
