/*
 * Runs the staff details request by subscribing to the model's Observable. On success it passes
 * the unwrapped result to the view, and it tracks the subscription in mRxManager.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.SchedulingDetailsBean;

import rx.Subscription;

/**
 * Presenter
 */
public class SchedulingDateilsPresenter extends SchedulingDateilsContract.Presenter{

    /**
     * Nothing is loaded on start, because the activity triggers each fetch itself.
     */
    @Override
    public void onStart() {

    }

    /**
     * 用户详细信息
     * @param uid
     */
    @Override
    public void getStaffDetails(String uid) {
        Subscription subscribe = mModel.getStaffDetails(uid)
                .subscribe(new BaseObserver<BaseResponse<SchedulingDetailsBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<SchedulingDetailsBean.ResultBean> resultBeanBaseResponse) {
                        mView.getStaffDetails(resultBeanBaseResponse.getResult());
                    }

                    // Server errors are ignored here, so the screen keeps whatever it showed
                    // before.
                    @Override
                    public void onServerError(String errorMsg) {

                    }
                });

        // The subscription is added to mRxManager so it is held with the presenter's other
        // subscriptions instead of being dropped.
        mRxManager.add(subscribe);
    }
}
