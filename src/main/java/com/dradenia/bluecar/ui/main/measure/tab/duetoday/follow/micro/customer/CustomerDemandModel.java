/*
 * Fetches the demand record for one client from the UserApis service, sending the token from
 * MUtils.getToken() with the client id, and applies RxUtil.rxSchedulerHelper() so the presenter
 * receives an Observable ready to subscribe.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.customer;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class CustomerDemandModel implements CustomerDemandContract.Model {

    @Override
    public Observable<BaseResponse<ClientMessageBean>> clientMessage(String client_id) {
        return RxService.createApi(UserApis.class)
                .clientMessage(MUtils.getToken(), client_id)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
