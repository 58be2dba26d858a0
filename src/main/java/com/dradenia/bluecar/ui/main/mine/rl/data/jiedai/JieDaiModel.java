/*
 * Builds the two network calls behind the screen through RxService's UserApis, each asking for
 * pages of size "10" and composed with RxUtil.rxSchedulerHelper. The "主管" call also sends the
 * token from MUtils, while the client call sends only uid, page and size.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiedai;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientPaiBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class JieDaiModel implements jieDaiContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String p) {
        return RxService.createApi(UserApis.class).admin_Personals(MUtils.getToken(), type,p,"10").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ClientPaiBean> client_pai(String uid, String p) {
        return RxService.createApi(UserApis.class).client_pai(uid,p,"10").compose(RxUtil.rxSchedulerHelper());
    }
}
