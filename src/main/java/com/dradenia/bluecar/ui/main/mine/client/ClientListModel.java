/*
 * Builds the client list and transfer-request calls from UserApis, each with
 * RxUtil.rxSchedulerHelper applied.
 */
package com.dradenia.bluecar.ui.main.mine.client;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.ApplyThroughBean;
import com.example.peng_library.bean.ClientListBean;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class ClientListModel implements ClientListContract.Model {

    @Override
    public Observable<ClientListBean> client_list(String page, String kw) {
        // This call is authorised with the sid from LocalDataManager's login info, so getLoginInfo
        // must return non-null when it runs. apply_through uses MUtils.getToken instead.
        return RxService.createApi(UserApis.class).client_list(LocalDataManager.getInstance().getLoginInfo().getSid(),page,kw)
                .compose( RxUtil.rxSchedulerHelper());
    }


    @Override
    public Observable<ApplyThroughBean> apply_through(String client_id) {
        return RxService.createApi(UserApis.class).apply_through(MUtils.getToken(),client_id)
                .compose( RxUtil.rxSchedulerHelper());
    }
}
