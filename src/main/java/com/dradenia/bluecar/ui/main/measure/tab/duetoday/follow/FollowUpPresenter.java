/*
 * Runs the follow-up screen's server calls and passes results to the view. Nothing loads on start,
 * so the view must call details or CallMobie itself. Details go through BaseObserver, which splits
 * results into onSuccess and onServerError. The call request uses a plain Subscriber, and any
 * error goes to showDataException.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import rx.Subscriber;

public class FollowUpPresenter extends FollowContract.Presenter {

    /**
     * Left empty, so no request runs when the presenter starts.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void details(String client_id, String f_id) {
        // Added to mRxManager, which holds the subscriptions of this presenter.
        mRxManager.add(mModel.details(client_id, f_id)
                .subscribe(new BaseObserver<BaseResponse<FollowupDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<FollowupDetailBean> followupDetailBeanBaseResponse) {
                        mView.setDataFollowupDetail(followupDetailBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        // Server-side errors reach the view as a data exception message.
                        mView.showDataException(msg);
                    }
                })
        );
    }

    @Override
    public void CallMobie(String phone, String tophone, String id, String client_id, String uid) {
        mRxManager.add(mModel.CallMobie(phone, tophone, id, client_id, uid)
                .subscribe(new Subscriber<CallMobieBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null, and in that case it is passed on as is.
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(CallMobieBean callMobieBean) {
                        mView.setData(callMobieBean);
                    }
                }));
    }
}
