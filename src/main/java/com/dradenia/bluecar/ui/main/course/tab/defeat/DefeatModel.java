/*
 * Fetches one page of defeat records from UserApis, sending the user token, the page number and a
 * fixed page size of 10.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.DefeatBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class DefeatModel implements DefeatContract.Model{
    @Override
    public Observable<DefeatBean> defeat(String page) {
        // The RxUtil transformer applies that helper's scheduler setup to the request before the
        // presenter subscribes.
        return RxService.createApi(UserApis.class)
                .defeat(MUtils.getToken(),page,"10")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
