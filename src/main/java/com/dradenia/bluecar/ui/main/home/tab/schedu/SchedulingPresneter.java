/*
 * Subscribes to the model's Observables and forwards each outcome to the view. A loaded roster
 * goes to arrange_list, a successful status change goes to setStatus, and server errors from
 * either request go to error. Each Subscription is added to mRxManager.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.SchedulingBean;

import rx.Subscription;

public class SchedulingPresneter extends SchedulingContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void arrange_list(String token) {
        Subscription subscribe = mModel.arrange_list( token )
                .subscribe(new BaseObserver<BaseResponse<SchedulingBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<SchedulingBean.ResultBean> result) {
                        // Only the result payload of the BaseResponse is passed on.
                        mView.arrange_list(result.getResult());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.error(error);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void setStatus(String token, String set_uid, String type) {
        Subscription subscribe = mModel.setStatus(token, set_uid, type)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // The view reacts by reloading the roster, so each successful change leads
                        // to a second arrange_list request.
                        mView.setStatus(result.getResult());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.error(error);
                    }
                });
        mRxManager.add(subscribe);
    }


}
