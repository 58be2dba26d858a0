/*
 * Fetches one page of saved clients through UserApis, sending the stored token, the page number
 * and a fixed page size.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.SaveClientBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class BaoKeModel implements BaoKeContract.Model {

    @Override
    public Observable<SaveClientBean> saveClient(String mPage) {
        // The page size "10" must stay in step with the fragment's check for fewer than 10 rows,
        // which decides when load-more ends. The result is composed with RxUtil's shared scheduler
        // transformer.
        return RxService.createApi(UserApis.class).saveClient(MUtils.getToken(), mPage, "10").compose(RxUtil.rxSchedulerHelper());

    }
}
