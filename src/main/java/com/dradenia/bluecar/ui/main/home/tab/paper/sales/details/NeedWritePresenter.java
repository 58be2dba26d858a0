/*
 * Connects the need-writing screen's view to its model. Each public method passes its arguments to
 * the model call of the same name and subscribes to it. On success it gives the response's result
 * to the view method of the same name; on a server error it gives the error text to the view's
 * error. Every subscription is added to mRxManager, and onStart does nothing, so no call order is
 * needed beyond mModel and mView being set.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetClientComeshopTimeBean;
import com.example.xu_library.bean.GetUserNeedBean;

import java.util.List;

import rx.Subscription;

public class NeedWritePresenter extends NeedWriteContract.Presenter{
    @Override
    public void onStart() {

    }
    @Override
    public void reception_page3(String client_id, String cdid, String sid, String token, String intention_cartype, String intention_carcolor, String buytime, String budget, String financial, String replacement, String demand_content) {
        Subscription subscribe = mModel.reception_page3(client_id, cdid, sid, token, intention_cartype, intention_carcolor, buytime, budget, financial, replacement, demand_content)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {

                            mView.reception_page3(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String throwable) {
                        mView.error(throwable);
                    }
                });
        // Keeps a handle on the running request in mRxManager; each method in this presenter does
        // the same.
        mRxManager.add(subscribe);
    }

    @Override
    public void getUserNeed(String client_id) {
        Subscription subscribe = mModel.getUserNeed(client_id)
                .subscribe(new BaseObserver<BaseResponse<GetUserNeedBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetUserNeedBean.ResultBean> resultBeanBaseResponse) {
                        mView.getUserNeed(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String throwable) {
                        mView.error(throwable);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getCardataList(String token, String type) {
        Subscription subscribe = mModel.getCardataList(token, type)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> listBaseResponse) {
                        mView.getCardataList(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String throwable) {
                        mView.error(throwable);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getCardataColorList(String token) {
        Subscription subscribe = mModel.getCardataColorList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarColorBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarColorBean.ResultBean>> listBaseResponse) {
                        mView.getCardataColorList(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String throwable) {
                        mView.error(throwable);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getClientComeshopTime(String token, String client_id) {
        Subscription subscribe = mModel.getClientComeshopTime(token, client_id)
                .subscribe(new BaseObserver<BaseResponse<GetClientComeshopTimeBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetClientComeshopTimeBean.ResultBean> resultBeanBaseResponse) {
                        mView.getClientComeshopTime(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String throwable) {
                        mView.error(throwable);
                    }
                });
        mRxManager.add(subscribe);
    }
}
