/*
 * Connects HomeModel requests to the home view. Each public method subscribes to the matching
 * model Observable with a BaseObserver built on mView, forwards a successful response to the view
 * method of the same name, and registers the Subscription with mRxManager. Only getCardataList2
 * passes server errors on to the view.
 */
package com.dradenia.bluecar.ui.main.home;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AllCarBean;
import com.example.xu_library.bean.StoreInfoBean;

import java.util.List;

import rx.Subscription;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getShopData(String token) {
        // The observer is given mView so BaseObserver can reach the view; onSuccess hands over
        // only the response's result, not the whole envelope.
        Subscription subscription = mModel.getShopData(token).subscribe(
                new BaseObserver<BaseResponse<StoreInfoBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<StoreInfoBean.ResultBean> response) {
                        mView.getShopData(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {

                    }
                });
        // Adding the subscription to mRxManager leaves it owned by the presenter's manager rather
        // than held by nothing.
        mRxManager.add(subscription);
    }

    @Override
    public void getCardataList2(String token) {
        Subscription subscription = mModel.getCardataList2(token).subscribe(
                new BaseObserver<BaseResponse<List<AllCarBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<AllCarBean.ResultBean>> response) {
                        mView.getCardataList2(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void issueProject(String token, String cdid, String type, String nexttime) {
        Subscription subscription = mModel.issueProject(token, cdid, type, nexttime).subscribe(
                new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Unlike the other two calls, the view receives the response message here,
                        // not its result.
                        mView.issueProject(response.getMsg());
                    }

                    @Override
                    public void onServerError(String msg) {

                    }
                });
        mRxManager.add(subscription);
    }
}
