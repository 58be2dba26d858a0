/*
 * Fetches one page of recordings from the UserApis service using the stored token, a page size of
 * 10, and the given uid and time range, then applies RxUtil's scheduler helper to the result.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class ZgMeLuYinModel implements ZgMeLuYinContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<FineSoundBean>>> fineSound(String page, String uid, String starttime, String endtime) {
        // The fixed page size "10" is the value the fragment compares against to detect the last
        // page.
        return RxService.createApi(UserApis.class).fineSound(MUtils.getToken(), page, "10", uid, starttime, endtime).compose(RxUtil.rxSchedulerHelper());
    }


}
