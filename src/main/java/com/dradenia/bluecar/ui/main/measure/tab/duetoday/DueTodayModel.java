/*
 * Requests one page of the list through UserApis.dateAll, sending the token from MUtils, the page
 * number and a fixed page size of "20", and returns the Observable with RxUtil.rxSchedulerHelper
 * applied.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.DataAllBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class DueTodayModel implements DueTodayContract.Model {

    @Override
    public Observable<DataAllBean> dateAll(String page) {
        return RxService.createApi(UserApis.class)
                .dateAll(MUtils.getToken(), page, "20")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
