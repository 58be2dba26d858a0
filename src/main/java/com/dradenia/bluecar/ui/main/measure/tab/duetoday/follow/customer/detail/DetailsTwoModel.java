/*
 * Fetches one client's record from UserApis as an Observable, sending the logged-in user's sid
 * along with the client id.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.detail;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.RequirementPageBean;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

public class DetailsTwoModel implements DetailsTwoContract.Model {

    @Override
    public Observable<RequirementPageBean> requirement_page(String client_id) {
        // Needs login info already stored in LocalDataManager; nothing is sent until subscribed,
        // and rxSchedulerHelper is applied to the stream before it is returned.
        return RxService.createApi(UserApis.class)
            .requirement_page(client_id, LocalDataManager.getInstance().getLoginInfo().getSid())
            .compose(RxUtil.<RequirementPageBean>rxSchedulerHelper());
    }
}
