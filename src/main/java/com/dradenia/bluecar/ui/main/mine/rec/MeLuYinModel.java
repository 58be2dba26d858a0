/*
 * Requests one page of MineFineSoundBean recordings from UserApis.sound, adding the token from
 * MUtils.getToken() and a fixed page size of ten to the caller's page, uid and time bounds.
 * arrange_list sends only the given token to ReceptionApi. Both compose RxUtil.rxSchedulerHelper()
 * before returning the Observable.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.SchedulingBean;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

/**
 * description：录音
 */

public class MeLuYinModel implements MeLuYinFragContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<MineFineSoundBean>>> sound(String page, String uid, String starttime, String endtime) {
        return RxService.createApi(UserApis.class)
                .sound(MUtils.getToken(), page, "10", uid, starttime, endtime)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(String token) {
        return RxService.createApi(ReceptionApi.class)
                .arrange_list(token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
