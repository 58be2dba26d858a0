/*
 * Builds the follow-up details request through the shared UserApis client.
 */
package com.dradenia.bluecar.ui.main.course.records;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

public class UpRecordsModel implements UpRecordsContract.Model {

    @Override
    public Observable<BaseResponse<FollowupDetailBean>> details(String client_id, String f_id) {
        // Passes both ids unchanged to UserApis.details and returns the Observable after composing
        // the library's scheduler helper, without subscribing; the presenter does the subscribing.
        return RxService
                .createApi(UserApis.class)
                .details(
                        client_id,
                        f_id

                )
                .compose(RxUtil.rxSchedulerHelper());  //简写compose线程切换

    }
}
