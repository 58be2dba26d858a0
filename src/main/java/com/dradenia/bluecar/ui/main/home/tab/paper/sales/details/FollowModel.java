/*
 * Supplies the follow-up screen's requests as Observables: each method obtains an
 * ActiveReceptionApi or PublicApi object from RxService.createApi, calls the endpoint of the same
 * name with its arguments passed through unchanged, and applies RxUtil.rxSchedulerHelper before
 * returning. The class keeps no fields, so it asks createApi for the API on every call, and it
 * does not subscribe; the presenter does that.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;
import com.example.xu_library.bean.PostReceptionPage4;

import java.util.List;

import rx.Observable;

public class FollowModel implements FollowContract.Model {
    /**
     * All twenty-three arguments are Strings passed by position, so the order here must match the
     * API method's parameter order; swapping two still compiles and sends the values in the wrong
     * places.
     */
    @Override
    public Observable<BaseResponse<PostReceptionPage4.ResultBean>> reception_page4(String client_id, String rid, String sid, String token, String starttime, String endtime, String result, String level, String nexttime, String follow, String strategy, String content, String cartype, String carcolor, String carprice, String carip, String carid, String vid, String d_brand, String d_cartype, String d_shopname, String d_content, String first_order) {
        return RxService.createApi(ActiveReceptionApi.class)
                .reception_page4(client_id,rid,sid,token,starttime,endtime,result,level,nexttime,follow,strategy,content,cartype,carcolor,carprice,carip,carid,vid,d_brand,d_cartype,d_shopname,d_content,first_order)
                .compose(RxUtil.rxSchedulerHelper());

    }

    /**
     * The order here is token then client_id, the reverse of reception_page4, which takes
     * client_id first.
     */
    @Override
    public Observable<BaseResponse<String>> apply_through(String token, String client_id) {
        return RxService.createApi(ActiveReceptionApi.class)
                .apply_through(token,client_id)
                .compose(RxUtil.rxSchedulerHelper());

    }

    @Override
    public Observable<BaseResponse<List<GetTacticsListBean.ResultBean>>> getTacticsList(String token) {
        return RxService.createApi(ActiveReceptionApi.class)
                .getTacticsList(token)
                .compose(RxUtil.rxSchedulerHelper());

    }

    /**
     * Car type data comes from PublicApi rather than ActiveReceptionApi, with type forwarded as
     * given.
     */
    @Override
    public Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type) {
        return RxService.createApi(PublicApi.class)
                .getCardataList(token,type)
                .compose(RxUtil.rxSchedulerHelper());

    }

    @Override
    public Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(String token) {
        return RxService.createApi(PublicApi.class)
                .getCardataColorList(token)
                .compose(RxUtil.rxSchedulerHelper());

    }

    /**
     * Also served by PublicApi and needs only the token.
     */
    @Override
    public Observable<BaseResponse<List<FollowUpTimeBean.ResultBean>>> getFollowupTime(String token) {
        return RxService.createApi(PublicApi.class)
                .getFollowupTime(token)
                .compose(RxUtil.rxSchedulerHelper());

    }
}
