/*
 * Implements the record Model by building the UserApis service through RxService for each call and
 * applying RxUtil's scheduler helper to every returned observable. Each method only shapes the
 * request, and subscribing and handling results is left to the presenter.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg.zgr;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.BackSoundBean;
import com.example.peng_library.bean.DelSoundBean;
import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_library.bean.SoundBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class ZgRecordModel implements ZgRecordContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<MineFineSoundBean>>> sound(String page, String uid, String starttime, String endtime) {
        // Sends the user token and a fixed page size of "10"; the fragment treats a page shorter
        // than ten rows as the last one, so the two values must change together.
        return RxService.createApi(UserApis.class)
                .sound(MUtils.getToken(), page, "10", uid, starttime, endtime)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 修改录音
     *
     * @param fId
     * @return
     */
    @Override
    public Observable<SoundBean> update_sound(String fId) {
        // Only the recording id is sent here, unlike sound, which also passes the token.
        return RxService.createApi(UserApis.class)
                .update_sound(fId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 恢复录音
     *
     * @param fId
     * @return
     */
    @Override
    public Observable<BackSoundBean> back_sound(String fId) {
        return RxService.createApi(UserApis.class)
                .back_sound(fId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 删除录音
     *
     * @param fId
     * @return
     */
    @Override
    public Observable<DelSoundBean> del_sound(String fId) {
        return RxService.createApi(UserApis.class)
                .del_sound(fId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
