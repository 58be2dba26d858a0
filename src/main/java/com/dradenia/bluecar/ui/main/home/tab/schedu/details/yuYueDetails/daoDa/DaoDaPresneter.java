/*
 * Subscribes to the Model's observables and routes their outcome to the View. A successful fetch
 * passes the unwrapped result to reach, a successful delete passes the response message, and a
 * server error from either call goes to error. Each subscription is handed to mRxManager.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.daoDa;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.PreBookBean;

import rx.Subscription;

public class DaoDaPresneter extends DaoDaContract.Presenter {

    /**
     * Nothing runs here; loading is driven by the fragment's refresh.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void reach(String sid, String uid) {
        Subscription subscription = mModel.reach(sid, uid).subscribe(new BaseObserver<BaseResponse<PreBookBean.ResultBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<PreBookBean.ResultBean> result) {
                mView.reach(result.getResult());
            }

            @Override
            public void onServerError(String error) {
                mView.error(error);
            }
        });
        // Kept in mRxManager with the presenter's other subscriptions rather than dropped.
        mRxManager.add(subscription);
    }

    @Override
    public void reservation_delete(String id) {
        Subscription subscription = mModel.reservation_delete(id).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.reservation_delete(result.getMsg());
            }

            @Override
            public void onServerError(String error) {
                mView.error(error);
            }
        });
        mRxManager.add(subscription);
    }

}
