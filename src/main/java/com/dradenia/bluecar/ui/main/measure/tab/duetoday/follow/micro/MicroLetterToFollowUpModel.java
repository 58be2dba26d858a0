/*
 * Builds the network requests used by the follow-up screen's presenter. Each method gets an API
 * proxy from RxService.createApi for one of UserApis, ActiveReceptionApi, PublicApi or FollowApi.
 * It then calls the endpoint of the same name with its arguments passed through unchanged and
 * applies the RxUtil.rxSchedulerHelper transformer. The class has no fields, so calls share no
 * state and may be made in any order. Subscribing and handling results are left to the presenter.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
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

import okhttp3.MultipartBody;

import rx.Observable;

public class MicroLetterToFollowUpModel implements MicroLetterToFollowUpContract.Model {


    @Override
    public Observable<BaseResponse<ReturnVisitDetailsBean>> returnVisitDetails(String f_id) {
        // A fresh API proxy is requested on every call. f_id is forwarded as given, with no null
        // or empty check here.
        return RxService.createApi(UserApis.class).returnVisitDetails(f_id).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<PostReceptionPage4.ResultBean>> followupPost(String token, String f_id, String client_id, String f_mstarttime, String f_mendtime, String f_wximg, String f_wxtime, String result, String level, String nexttime, String follow, String strategy, String content, String cdid, String cartype, String carcolor, String carprice, String carip, String carid, String d_brand, String d_cartype, String d_shopname, String d_content) {
        // All 23 arguments are forwarded positionally in declaration order. The UserApis method
        // must take them in exactly this order: swapping two Strings still compiles but sends each
        // value under the wrong name.
        return RxService.createApi(UserApis.class).followupPost(token,f_id, client_id,f_mstarttime , f_mendtime, f_wximg, f_wxtime, result, level,nexttime,follow,strategy,content,cdid,cartype,carcolor,carprice,carip, carid,d_brand,d_cartype,d_shopname,d_content).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<String>>> upload(List<MultipartBody.Part> file) {
        // All parts go in one request. The reply carries a list of Strings, which the presenter
        // hands to the view.
        return RxService.createApi(UserApis.class).upload(file).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetTacticsListBean.ResultBean>>> getTacticsList(String token) {
        return RxService.createApi(ActiveReceptionApi.class).getTacticsList(token).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type) {
        // type is forwarded next to the token without validation. This and the color and
        // follow-up-time lists all come from PublicApi.
        return RxService.createApi(PublicApi.class).getCardataList(token,type).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(String token) {
        return RxService.createApi(PublicApi.class).getCardataColorList(token).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime) {
        // Unlike followupPost, no token is passed. The 28 arguments, from vid through f_wxtime,
        // must line up one-for-one with FollowApi's parameter order.
        return RxService.createApi(FollowApi.class).followupVisitUpdata(vid, client_id, level, result, cdid, intention_cartype, ic_id, first_order, ic_cdid, ic_cartype, ic_carcolor, ic_carprice, ic_carip, ic_carid, f_id, f_id2, follow, nexttime, strategy, content, d_id, d_brand, d_cartype, d_shopname, d_content, type, f_wximg, f_wxtime).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<FollowUpTimeBean.ResultBean>>> getFollowupTime(String token) {
        return RxService.createApi(PublicApi.class).getFollowupTime(token).compose(RxUtil.rxSchedulerHelper());
    }
}
