/*
 * Fetches one page of FineSoundBean recordings from UserApis.fineSound, sending the token from
 * MUtils.getToken() and a fixed page size of ten with the caller's page, uid and time bounds, then
 * composes RxUtil.rxSchedulerHelper().
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

/**
 * description：录音
 */

public class RecordModel implements RecordContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<FineSoundBean>>> fineSound(String page, String uid, String starttime, String endtime) {
        return RxService.createApi(UserApis.class)
                .fineSound(MUtils.getToken(), page, "10", uid, starttime, endtime)
                .compose(RxUtil.rxSchedulerHelper());
    }

}
