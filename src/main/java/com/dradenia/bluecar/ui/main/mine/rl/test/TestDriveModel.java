/*
 * Builds both paged requests on the UserApis interface from RxService and applies
 * RxUtil.rxSchedulerHelper to each before returning the Observable for the presenter to subscribe
 * to.
 */
package com.dradenia.bluecar.ui.main.mine.rl.test;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientDriveBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class TestDriveModel implements TestDriveContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page) {
        // Sends the token from MUtils.getToken() together with type, page and the fixed value
        // "10".
        return RxService.createApi(UserApis.class).admin_Personals(MUtils.getToken(), type, page, "10").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ClientDriveBean> client_drive(String uid, String page) {
        // No token is sent here; the request is made of uid, page and the fixed value "20".
        return RxService.createApi(UserApis.class).client_drive(uid, page, "20").compose(RxUtil.rxSchedulerHelper());
    }

}
