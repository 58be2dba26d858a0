/*
 * Builds the sales screen's two server requests as Rx Observables: one submits the reception page
 * answers and yields a String result, the other fetches a client's details. Each call gets a fresh
 * API instance from RxService.createApi and composes it with RxUtil.rxSchedulerHelper before
 * returning the Observable to the presenter.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.ClientMessageBean;

import rx.Observable;

public class SalesModel implements SalesContract.Model{
    /**
     * Passes all eleven strings straight through in declaration order, so the order here must
     * match ActiveReceptionApi.reception_page1; since every argument is a String, a swap still
     * compiles but sends values in the wrong slots.
     */
    @Override
    public Observable<BaseResponse<String>> reception_page1(String sid,
                                                            String vid,
                                                            String token,
                                                            String accompanying,
                                                            String time,
                                                            String drive,
                                                            String stop,
                                                            String decision,
                                                            String contact,
                                                            String tea,
                                                            String colleague) {
        return RxService.createApi(ActiveReceptionApi.class)
                .reception_page1(sid,vid,token,accompanying,time,drive,stop,decision,contact,tea,colleague)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Uses PublicApi rather than ActiveReceptionApi, with the token first and the client id
     * second.
     */
    @Override
    public Observable<BaseResponse<ClientMessageBean.ResultBean>> client_message(String token, String client_id) {
        return RxService.createApi(PublicApi.class).client_message(token,client_id).compose(RxUtil.rxSchedulerHelper());

    }


}
