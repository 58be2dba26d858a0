/*
 * Builds one page request through RxService's UserApis interface with the stored token, the type
 * code, the page and a fixed page size of "10". It then applies RxUtil's scheduler transformer
 * before returning the observable.
 */
package com.dradenia.bluecar.ui.main.mine.rl.all;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class AllPaperModel implements AllPaperContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page) {
        // The "10" here is the page size that the activity's size-below-10 check treats as a full
        // page.
        return RxService.createApi(UserApis.class)
                .admin_Personals(MUtils.getToken(), type,page,"10")
                .compose(RxUtil.rxSchedulerHelper());

    }
}
