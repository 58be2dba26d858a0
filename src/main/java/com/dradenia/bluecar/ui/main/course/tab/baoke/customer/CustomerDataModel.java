/*
 * Fetches one client's data from the server as an Observable for the presenter.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke.customer;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class CustomerDataModel implements CustomerDataContract.Model {
    /**
     * 客户数据
     */
    @Override
    public Observable<BaseResponse<ClientMessageBean>> clientMessage(String client_id) {
        // Each call builds the API through RxService, sends the current token from MUtils together
        // with client_id, and applies RxUtil's rxSchedulerHelper transformer before returning the
        // Observable for the caller to subscribe to.
        return RxService.createApi(UserApis.class)
                .clientMessage(MUtils.getToken(),client_id)
                .compose(RxUtil.<BaseResponse<ClientMessageBean>>rxSchedulerHelper());
    }
}
