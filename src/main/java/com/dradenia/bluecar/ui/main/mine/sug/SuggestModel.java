/*
 * Builds the feedback request from UserApis, sending the stored token with the content, and
 * applies RxUtil's scheduler transformer before handing it to the presenter.
 */
package com.dradenia.bluecar.ui.main.mine.sug;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.OpinionBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class SuggestModel implements SuggestContract.Model {

    @Override
    public Observable<OpinionBean> opinion(String content) {
        return RxService.createApi(UserApis.class)
                .opinion(MUtils.getToken(),content)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
