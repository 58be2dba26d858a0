/*
 * Builds the five network requests for this details screen as Rx Observables. Each method calls
 * RxService.createApi on every request, calls one endpoint with its arguments in the same order,
 * and applies RxUtil.rxSchedulerHelper() before returning. city_list and getShopYunimgs go through
 * ReceptionApi, and the other three go through ActiveReceptionApi. The class holds no fields, so
 * calls share no state.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.YunImgs;

import java.util.List;

import rx.Observable;

public class DetailsModel implements DetailsContract.Model {
    @Override
    public Observable<GetCityBean> city_list() {
        // Returns the bare GetCityBean rather than a BaseResponse wrapper, which is why the
        // presenter subscribes to it with a plain Subscriber.
        return RxService.createApi(ReceptionApi.class)
                .city_list()
                .compose(RxUtil.rxSchedulerHelper());

    }

    @Override
    public Observable<BaseResponse<List<YunImgs.ResultBean>>> getShopYunimgs(String token, int pageIndex, String pageSize) {
        // pageIndex is an int while pageSize is a String; both reach the endpoint as given, with
        // no range check.
        return RxService.createApi(ReceptionApi.class)
                .getShopYunimgs(token, pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper());

    }

    @Override
    public Observable<BaseResponse<GetTwoPageInfoBean.ResultBean>> reception_page2(String client_id, String sid) {
        // This request and back_clientinfo use ActiveReceptionApi, not the ReceptionApi used by
        // the two requests above.
        return RxService.createApi(ActiveReceptionApi.class)
                .reception_page2(client_id, sid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> back_clientinfo(String phone) {
        return RxService.createApi(ActiveReceptionApi.class)
                .back_clientinfo(phone)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Parameters are forwarded in declaration order, source before photo. Reordering only one
     * list would silently swap the two fields.
     */
    @Override
    public Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> reception_page2_2(String vid, String client_id, String sid, String token,
                                                                                     String client_name, String sex, String client_phone, String area,
                                                                                     String marry, String child, String source, String photo,
                                                                                     String job, String client_ids) {
        // A fifteenth argument, an empty string, is appended after client_ids; callers of this
        // model cannot set it.
        return RxService.createApi(ActiveReceptionApi.class)
                .reception_page2_2(vid, client_id, sid, token, client_name, sex, client_phone, area, marry, child,
                        source, photo, job, client_ids, "")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
