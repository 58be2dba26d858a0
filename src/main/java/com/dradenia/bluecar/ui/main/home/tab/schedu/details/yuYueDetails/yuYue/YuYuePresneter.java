/*
 * Drives the reservation list fragment. prebook fetches the bookings and passes the result to
 * mView.prebook, which rebuilds the list, while reservation_delete sends a delete and passes on
 * only the response message. Server errors from either call go to mView.error, which ends the
 * refresh indicator. Each subscription is added to mRxManager, and onStart does nothing, so no
 * request is made until the view asks.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.yuYue;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.PreBookBean;

import rx.Subscription;

public class YuYuePresneter extends YuYueContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void prebook(String sid, String uid) {
        Subscription subscription = mModel.prebook(sid, uid)
                .subscribe(new BaseObserver<BaseResponse<PreBookBean.ResultBean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<PreBookBean.ResultBean> response) {
                        mView.prebook(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.error(msg);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void reservation_delete(String reservation_id) {
        Subscription subscription = mModel.reservation_delete(reservation_id)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The fragment has already removed the row before this arrives, so this
                        // callback only triggers a rebind.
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
