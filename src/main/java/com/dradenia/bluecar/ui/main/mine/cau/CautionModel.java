/*
 * Builds the message screen's two network calls from UserApis and applies RxUtil.rxSchedulerHelper
 * to each before returning it.
 */
package com.dradenia.bluecar.ui.main.mine.cau;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AppmsgBean;
import com.example.peng_library.bean.ThrouBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class CautionModel implements CautionContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<AppmsgBean>>> appmsg(String token, String page) {
        // The page size is fixed at "10", the same number CautionActivity compares against to
        // decide whether more pages exist.
        return RxService.createApi(UserApis.class).appmsg(token, page, "10")
                .compose(RxUtil.rxSchedulerHelper());
    }


    @Override
    public Observable<ThrouBean> through(String pid, String mes_type) {
        // through takes its token from MUtils.getToken itself, while appmsg uses whatever token
        // its caller passes.
        return RxService.createApi(UserApis.class).through(MUtils.getToken(),pid,mes_type)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
