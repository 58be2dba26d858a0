/*
 * Builds the two server calls for the follow-up screen: one fetches details for a client and
 * follow-up id, and one starts a phone call. Both use the shared scheduler helper, and unlike
 * CareOfModel neither call passes a token.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

public class FollowUpModel implements FollowContract.Model {

    @Override
    public Observable<BaseResponse<FollowupDetailBean>> details(String client_id, String f_id) {
        return RxService.createApi(UserApis.class)
                .details(client_id, f_id)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CallMobieBean> CallMobie(String phone, String tophone, String id, String client_id, String uid) {
        // Arguments are passed through in the order received.
        return RxService.createApi(UserApis.class)
                .CallMobie(phone, tophone, id, client_id, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
