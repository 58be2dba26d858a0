/*
 * Turns each presenter request into an Observable. Each method creates a ReceptionApi or PublicApi
 * service through RxService.createApi, passes its arguments in the same order and applies
 * RxUtil.rxSchedulerHelper.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment.modify;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.AppointMentBean2;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.SchedulingBean;

import java.util.List;

import rx.Observable;

public class ModifyModel implements ModifyContract.Model{
    @Override
    public Observable<BaseResponse<String>> reserve_add(String sid, String uid, String client_id, String c_name, String c_sex, String phone, String intention_cartype, String reservation_time, String addtime, String reason,String rdid) {
        return RxService.createApi(ReceptionApi.class).reserve_add(sid,uid,client_id,c_name,c_sex,phone,intention_cartype,reservation_time,addtime,reason,rdid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> reserve_update(String client_id, String uid, String sid, String client_name, String client_sex, String client_phone, String intention_cartype, String gettype, String reservation_time, String id,String rdid) {
        return RxService.createApi(ReceptionApi.class).reserve_update(client_id,uid,sid,client_name,client_sex,client_phone,intention_cartype,gettype,reservation_time,id,rdid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type) {
        return RxService.createApi(PublicApi.class).getCardataList(token,type)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(String token) {
        return RxService.createApi(ReceptionApi.class).arrange_list(token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<AppointMentBean2.DataBean>> client_order(String id) {
        return RxService.createApi(ReceptionApi.class).client_order(id)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
