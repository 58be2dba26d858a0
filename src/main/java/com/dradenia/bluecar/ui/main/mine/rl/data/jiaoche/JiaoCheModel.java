/*
 * Builds the two page requests on UserApis, each asking for page size "10", which the activity's
 * end-of-list check depends on. The "主管" call adds the token from MUtils.getToken, while the
 * client call sends only the user id. Both are composed with RxUtil.rxSchedulerHelper and returned
 * without subscribing.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiaoche;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientIncarBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class JiaoCheModel implements JiaoCheContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page) {
        return RxService.createApi(UserApis.class).admin_Personals(MUtils.getToken(), type, page, "10").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ClientIncarBean> clientIncar(String userId,String page) {
        return RxService.createApi(UserApis.class).client_incar(userId,page,"10").compose(RxUtil.rxSchedulerHelper());
    }
}
