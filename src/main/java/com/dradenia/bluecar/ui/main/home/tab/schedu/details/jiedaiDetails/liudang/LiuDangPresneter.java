/*
 * Runs each request from the view by subscribing to the model's observable and passing the outcome
 * back. A fetch hands the result bean to the view, a delete hands back the response message, and a
 * server error from either goes to the view's error callback. Each subscription is added to
 * mRxManager along with the base presenter's other subscriptions.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.liudang;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.StayBean;

import rx.Subscription;

public class LiuDangPresneter extends LiuDangContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void stay(String sid, String uid) {
        Subscription subscription = mModel.stay(sid,uid)
                .subscribe(new BaseObserver<BaseResponse<StayBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<StayBean.ResultBean> response) {
                        mView.stay(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);

    }

    @Override
    public void list_delete(String id) {
        Subscription subscription = mModel.list_delete(id)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mView.list_delete(response.getMsg());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);


    }

}
