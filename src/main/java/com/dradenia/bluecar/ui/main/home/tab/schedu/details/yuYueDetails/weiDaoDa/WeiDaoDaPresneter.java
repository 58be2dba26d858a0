/*
 * Runs two network calls for a reservation screen and hands each outcome back to the view. One
 * marks a booking as not arrived and passes on the returned result, and the other deletes a
 * reservation and passes on only the response message. Both subscribe to an observable from
 * mModel, send server errors to mView.error, and hand the subscription to mRxManager.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.weiDaoDa;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.PreBookBean;

import rx.Subscription;

public class WeiDaoDaPresneter extends WeiDaoDaContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void unreach(String sid, String uid) {
        Subscription subscription = mModel.unreach(sid, uid)
                .subscribe(new BaseObserver<BaseResponse<PreBookBean.ResultBean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<PreBookBean.ResultBean> response) {
                        mView.unreach(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.error(msg);
                    }
                });
        // The subscription is registered with mRxManager rather than dropped, so it stays tracked
        // along with the presenter's other requests.
        mRxManager.add(subscription);
    }

    @Override
    public void reservation_delete(String reservation_id) {
        Subscription subscription = mModel.reservation_delete(reservation_id)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only the response message reaches the view, and any result payload of
                        // the delete call is ignored.
                        mView.reservation_delete(response.getMsg());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.error(msg);
                    }
                });
        mRxManager.add(subscription);
    }
}
