/*
 * Calls the client search endpoint with the given ids, keyword, page and type and a fixed page
 * size of "10", then applies the shared scheduler transformer.
 */
package com.dradenia.bluecar.ui.main.course.tab.search;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.MineApplicationBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;

import rx.Observable;

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<MineApplicationBean> client(String sid, String uid, String name, String page, String type) {
        return RxService.createApi(UserApis.class)
                .client(sid, uid, name, page, "10", type)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
