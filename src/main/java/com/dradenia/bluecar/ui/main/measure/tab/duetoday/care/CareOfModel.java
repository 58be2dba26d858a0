/*
 * Builds the two server calls for the hand-over screen. Both pass the current token and use the
 * shared scheduler helper, and the user list always asks for pages of 10.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.care;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.DminDeliverClientBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class CareOfModel implements CareOfContract.Model {

    @Override
    public Observable<AdUserBean> ad_user(String pages) {
        // The "10" here is the page size that CareOfActivity compares against to detect the last
        // page.
        return RxService.createApi(UserApis.class)
                .ad_user(MUtils.getToken(), pages, "10")
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<DminDeliverClientBean> adminDeliverClient(String client_id, String uid) {
        return RxService.createApi(UserApis.class)
                .adminDeliverClient(MUtils.getToken(), client_id, uid)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
