/*
 * Builds the two paged requests through UserApis created by RxService, each with a fixed page size
 * of "10" and composed with RxUtil.rxSchedulerHelper. The admin request also sends the token from
 * MUtils.getToken, while the client order request sends only the uid.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.dingdan;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientOrderBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class DingDanModel implements DingDanContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type,String page) {
        // The "10" here is the page size that the activity's fewer-than-10 check depends on.
        return RxService.createApi(UserApis.class)
                .admin_Personals(MUtils.getToken(),type,page,"10")
                .compose(RxUtil.<BaseResponse<ArrayList<AdminPersonalsBean>>>rxSchedulerHelper());
    }

    @Override
    public Observable<ClientOrderBean> clientOrder(String uid, String page) {
        return RxService.createApi(UserApis.class)
                .client_order(uid,page,"10")
                .compose(RxUtil.<ClientOrderBean>rxSchedulerHelper());
    }
}
