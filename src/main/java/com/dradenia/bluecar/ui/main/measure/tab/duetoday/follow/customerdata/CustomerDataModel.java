/*
 * Builds each server request through RxService.createApi on one of four API interfaces and applies
 * RxUtil.rxSchedulerHelper to every resulting Observable. Some methods fill in the login token
 * from MUtils and the session sid from LocalDataManager; others send the token or sid their caller
 * passes. The profile and requirement requests put the model's own sid and token between client_id
 * and the caller's strings, so the order of the wire arguments differs from the order of the
 * contract's parameters.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_library.bean.RequirementPageBeanTree;
import com.example.peng_library.bean.RequirementPageBeanTwo;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.dradenia.bluecar.widget.MUtils;

import java.util.List;

import rx.Observable;

/**
 * Has no fields; each call builds its request from its arguments and the session values read at
 * that moment.
 */
public class CustomerDataModel implements CustomerDataContract.Model {

    @Override
    public Observable<BaseResponse<ClientMessageBean>> clientMessage(String client_id) {
        // The token comes from MUtils, not from the caller, and client_id is sent as the second
        // argument.
        return RxService.createApi(UserApis.class)
                .clientMessage(MUtils.getToken(),client_id)
                .compose(RxUtil.rxSchedulerHelper());

    }

    @Override
    public Observable<RequirementPageBeanTwo> reception_page(String client_id, String name, String sex, String phone, String area, String marry, String child, String source, String photo, String job ) {
        // UserApis receives twelve strings: client_id, sid, token, then name, sex, phone, area,
        // marry, child, source, photo and job in the contract's order; sid is read from the stored
        // login info each time this runs.
        return RxService.createApi(UserApis.class)
                .reception_page(
                         client_id,
                        LocalDataManager.getInstance().getLoginInfo().getSid(),
                        MUtils.getToken(),name,sex,phone,
                        area,marry,child,source,photo,job
                )
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<RequirementPageBeanTree> reception_page3(String client_id, String intention_cartype, String intention_carcolor, String buytime, String budget, String financial, String replacement, String demand_content) {
        // Same layout as reception_page: client_id, the session sid and the token, then the seven
        // requirement strings in order.
        return RxService.createApi(UserApis.class)
                .reception_page3(
                        client_id,
                        LocalDataManager.getInstance().getLoginInfo().getSid(),
                        MUtils.getToken(),intention_cartype,intention_carcolor,buytime,
                        budget,financial,replacement,demand_content
                )
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<GetCityBean> city_list() {
        // The only request here that sends neither a token nor a sid.
        return RxService.createApi(ReceptionApi.class)
                .city_list()
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type) {
        // The token is the caller's, not the one from MUtils, so whatever the presenter passes is
        // sent as it is.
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

    @Override
    public Observable<BaseResponse<GetTwoPageInfoBean.ResultBean>> reception_page2(String client_id, String sid) {
        // Passes client_id and the caller's sid straight through, with no token.
        return RxService.createApi(ActiveReceptionApi.class)
                .reception_page2(client_id,sid)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> reception_page2_2(String token, String client_id, String demand_content, String name, String sex, String phone, String area, String marry, String child, String source, String photo, String product, String job, String client_levels, String izd) {
        // The API's fields are vid, client_id, sid, token, the profile, client_ids and f_id2: no visit
        // here, the session sid, and no merged clients or next task. demand_content, product,
        // client_levels and izd have no field there.
        return RxService.createApi(ActiveReceptionApi.class)
                .reception_page2_2(null,client_id,LocalDataManager.getInstance().getLoginInfo().getSid(),token,
                                    name,sex,phone,area,marry,child,source,photo,job,null,null)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
