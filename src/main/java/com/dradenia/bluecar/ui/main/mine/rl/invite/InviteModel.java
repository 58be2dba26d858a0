/*
 * Builds the two network requests for the invite screen through RxService, each asking for ten
 * items per page and passing through RxUtil's scheduler transform.
 */
package com.dradenia.bluecar.ui.main.mine.rl.invite;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientAgainBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class InviteModel implements InviteContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String p) {
        // Only this call sends the login token from MUtils; its "10" page size is what the
        // activity's short-page check depends on.
        return RxService.createApi(UserApis.class).admin_Personals(MUtils.getToken(), type, p, "10").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ClientAgainBean> clientAgain(String uid, String p) {
        // Sends the uid instead of a token, with the same page size of 10.
        return RxService.createApi(UserApis.class).client_again(uid, p, "10").compose(RxUtil.rxSchedulerHelper());
    }
}
