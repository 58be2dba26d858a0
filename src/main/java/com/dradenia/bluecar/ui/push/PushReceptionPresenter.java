/*
 * Turns each view request into a model subscription, forwards the result to the matching view
 * callback, and adds every Subscription to mRxManager. The first two use plain Subscribers with
 * empty onError bodies, so a failure there produces no view callback and the activity's chain
 * stops. The last two use BaseObserver built with mView and pass only the response's result string
 * on success.
 */
package com.dradenia.bluecar.ui.push;

import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_library.bean.CameraVisitPostBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import rx.Subscriber;
import rx.Subscription;

public class PushReceptionPresenter extends PushReceptionContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void cameraFifteenSecond(String push_data, String uid) {
        Subscription subscribe = mModel.cameraFifteenSecond(push_data, uid)
                .subscribe(new Subscriber<CameraFifteenSecondBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CameraFifteenSecondBean cameraFifteenSecondBean) {
                        // Hands over the whole bean, though the activity uses it only as the
                        // trigger for CallMobie.
                        mView.setData(cameraFifteenSecondBean);
                    }
                });

        mRxManager.add(subscribe);
    }

    @Override
    public void CallMobie(String me_clientid) {
        Subscription subscribe = mModel.CallMobie(me_clientid)
                .subscribe(new Subscriber<CameraVisitPostBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CameraVisitPostBean cameraVisitPostBean) {
                        // The activity reads getResult().getVid() from this bean when it opens
                        // SalesActivity.
                        mView.setCameraVisitPostData(cameraVisitPostBean);
                    }
                });

        mRxManager.add(subscribe);
    }

    @Override
    public void setReceptionStatus() {
        Subscription subscribe = mModel.setReceptionStatus()
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // onSuccess is BaseObserver's success hook; the view ignores this string
                        // and starts cameraFifteenSecond.
                        mView.setReceptionStatus(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getIsVisit(String me_clientid) {
        Subscription subscribe = mModel.getIsVisit(me_clientid)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The activity compares this string with "1" to decide whether to leave
                        // for MainActivity.
                        mView.getIsVisit(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {

                    }
                });
        mRxManager.add(subscribe);
    }
}
