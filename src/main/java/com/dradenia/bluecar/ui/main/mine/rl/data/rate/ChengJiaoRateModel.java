/*
 * Builds the request for one page of the list: it calls admin_Personals on the UserApis service
 * with the stored token, the given type and page, and a fixed page size of 10. It then applies
 * RxUtil's scheduler helper, so the presenter only has to subscribe.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.rate;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class ChengJiaoRateModel implements ChengJiaoRateContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page) {
        return RxService.createApi(UserApis.class)
                .admin_Personals(MUtils.getToken(), type, page, "10")
                .compose(RxUtil.<BaseResponse<ArrayList<AdminPersonalsBean>>>rxSchedulerHelper());
    }
}
