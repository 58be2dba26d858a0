/*
 * Turns the view's requests into subscriptions on the model's Observables and routes each result
 * back to the matching DetailsContract.View method. Starting the presenter fetches the city list,
 * and the other four requests run only when called. Four requests use a BaseObserver built with
 * mView, passing the response's getResult() to the view in onSuccess and server messages to
 * mView.error. The city list instead uses a plain Subscriber. Every subscription is added to
 * mRxManager, and mModel, mView and mRxManager are inherited rather than declared here.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.YunImgs;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class DetailsPresenter extends DetailsContract.Presenter {
    @Override
    public void onStart() {
        city_list();
    }

    // 市列表
    @Override
    void city_list() {
        // This request uses a plain Subscriber instead of BaseObserver. On failure the stack trace
        // is printed and the error message is shown.
        mRxManager.add(mModel.city_list()
                .subscribe(new Subscriber<GetCityBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable ends here; e.getMessage() can be null and is passed to
                        // showDataException unchecked.
                        e.printStackTrace();
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(GetCityBean getCityBean) {
                        // Only the result list reaches the view, and the other fields of
                        // GetCityBean are dropped; a null result is passed on as null.
                        mView.city_list(getCityBean.getResult());
                    }
                }));
    }

    // 云图
    @Override
    public void getShopYunimgs(String token, int pageIndex, String pageSize) {
        // The BaseObserver is built with mView; only onSuccess and onServerError are overridden,
        // so other handling stays in BaseObserver.
        Subscription subscription = mModel.getShopYunimgs(token, pageIndex, pageSize)
                .subscribe(new BaseObserver<BaseResponse<List<YunImgs.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<YunImgs.ResultBean>> response) {
                        // The list is unwrapped from BaseResponse before it reaches the view, so
                        // the view never sees the response's other fields.
                        mView.getShopYunimgs(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        // Adding the subscription to mRxManager puts it in the same holder used by every request
        // in this presenter.
        mRxManager.add(subscription);
    }

    @Override
    public void reception_page2(String client_id, String sid) {
        Subscription subscription = mModel.reception_page2(client_id, sid)
                .subscribe(new BaseObserver<BaseResponse<GetTwoPageInfoBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetTwoPageInfoBean.ResultBean> response) {
                        mView.reception_page2(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void back_clientinfo(String phone) {
        Subscription subscription = mModel.back_clientinfo(phone)
                .subscribe(new BaseObserver<BaseResponse<GetInfoToPhoneBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetInfoToPhoneBean.ResultBean> response) {
                        // The phone lookup result goes to back_clientinfo, and a server rejection
                        // goes to error, as with the other requests.
                        mView.back_clientinfo(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void reception_page2_2(String vid, String client_id, String sid, String token, String client_name, String sex,
                                  String client_phone, String area, String marry, String child, String source,
                                  String photo, String job, String client_ids) {
        // No argument is checked here, so empty or null fields reach the model and the endpoint as
        // given.
        Subscription subscription = mModel.reception_page2_2(vid, client_id, sid, token, client_name, sex, client_phone, area,
                marry, child, source, photo, job, client_ids)
                .subscribe(new BaseObserver<BaseResponse<GetInfoToPhoneBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetInfoToPhoneBean.ResultBean> response) {
                        // The submit returns the same GetInfoToPhoneBean.ResultBean type as the
                        // phone lookup, but it is delivered to reception_page2_2, so the view can
                        // tell the two results apart.
                        mView.reception_page2_2(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);
    }
}
