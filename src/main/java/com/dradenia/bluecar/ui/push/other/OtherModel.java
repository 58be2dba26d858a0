/*
 * Builds each server request for the entry list screen by getting a UserApis proxy from RxService
 * and applying RxUtil's scheduler transformer, so every method returns an Observable ready to
 * subscribe. OtherPresenter subscribes to each one and forwards the results to the view.
 */
package com.dradenia.bluecar.ui.push.other;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.AddComeShopBean;
import com.example.peng_library.bean.ComeShopBean;
import com.example.peng_library.bean.DelComeShopBean;
import com.example.peng_library.bean.ShopImgBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.dradenia.bluecar.widget.MUtils;

import rx.Observable;

public class OtherModel implements OtherContract.Model {

    @Override
    public Observable<ComeShopBean> come_shop() {
        return RxService.createApi(UserApis.class)
                .come_shop(MUtils.getToken())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<AddComeShopBean> add_come_shop(String ct_title) {
        // The token is read from MUtils at call time and sent with the title typed in the footer.
        return RxService.createApi(UserApis.class)
                .add_come_shop(MUtils.getToken(), ct_title)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<DelComeShopBean> del_come_shop(String ct_id) {
        // Only the entry id is sent; unlike the other calls, no token goes with this request.
        return RxService.createApi(UserApis.class)
                .del_come_shop(ct_id)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<ShopImgBean> shop_img(String ct_id, String client_id, String token) {
        // All three values pass through unchanged, and the token is the one the caller supplied.
        return RxService.createApi(UserApis.class)
                .shop_img(ct_id, client_id, token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
