/*
 * Builds the two list requests on the UserApis service and applies RxUtil's scheduler transformer
 * to each before returning it to the presenter.
 */
package com.dradenia.bluecar.ui.main.mine.rl.paper;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientStylesBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Observable;

public class PaperModel implements PaperContract.Model {

    @Override
    public Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page) {
        // Sends the token from MUtils with the type and page, asking for 10 rows per page.
        return RxService.createApi(UserApis.class)
            .admin_Personals(MUtils.getToken(), type, page, "10")
            .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ClientStylesBean> clientStyles(String uid, String page) {
        // Sends no token; the uid selects the records, and each page asks for 20 rows.
        return RxService.createApi(UserApis.class)
            .client_styles(uid, page, "20")
            .compose(RxUtil.rxSchedulerHelper());

    }
}
