/*
 * Supplies the data calls behind the contract's Model. Each method builds an API proxy for one
 * interface with RxService.createApi, calls one endpoint with the caller's arguments unchanged,
 * and returns the result as an rx Observable. The model holds no state and sends no request
 * itself; a call only runs when a caller subscribes, as the presenter does.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.FollowupVisitDataBean;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.FollowApi;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;

import java.util.List;

import rx.Observable;

public class CustomerToToreModel implements CustomerToToreContract.Model {
    @Override
    public Observable<BaseResponse<FollowupVisitDataBean>> followupVisitData(String vid) {
        // Every method ends with the same compose(RxUtil.rxSchedulerHelper()) step, so all calls
        // here get the library's shared scheduler handling. A new method should keep this step to
        // behave like the rest.
        return RxService.createApi(UserApis.class)
                .followupVisitData(vid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetTacticsListBean.ResultBean>>> getTacticsList(String token) {
        return RxService.createApi(ActiveReceptionApi.class)
                .getTacticsList(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type) {
        // PublicApi serves three of the methods here. A fresh API instance is requested on each
        // call, because createApi is invoked inside each method rather than kept in a field.
        return RxService.createApi(PublicApi.class)
                .getCardataList(token, type)
                .compose(RxUtil.rxSchedulerHelper());
    }


    @Override
    public Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(String token) {
        return RxService.createApi(PublicApi.class)
                .getCardataColorList(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime) {
        // All twenty-eight arguments are Strings, passed on positionally in the same order they
        // arrive. A swapped pair therefore compiles without complaint.
        return RxService.createApi(FollowApi.class)
                .followupVisitUpdata(vid, client_id, level, result, cdid, intention_cartype, ic_id, first_order, ic_cdid, ic_cartype, ic_carcolor, ic_carprice, ic_carip, ic_carid, f_id, f_id2, follow, nexttime, strategy, content, d_id, d_brand, d_cartype, d_shopname, d_content, type, f_wximg, f_wxtime)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<FollowUpTimeBean.ResultBean>>> getFollowupTime(String token) {
        return RxService.createApi(PublicApi.class)
                .getFollowupTime(token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
