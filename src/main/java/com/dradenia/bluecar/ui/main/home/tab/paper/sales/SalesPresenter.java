/*
 * Runs the sales screen's requests through the model and forwards each successful result to the
 * view method of the same name. Each subscription is added to the inherited mRxManager. Both
 * onServerError overrides are empty, so on a server error these methods make no view call of their
 * own.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.ClientMessageBean;

import rx.Subscription;

public class SalesPresenter extends SalesContract.Presenter{
    /**
     * Nothing to prepare here; requests start only when the view calls one of the request methods.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void reception_page1(String sid,
                                String vid,
                                String token,
                                String accompanying,
                                String time,
                                String drive,
                                String stop,
                                String decision,
                                String contact,
                                String tea,
                                String colleague) {

        Subscription subscription = mModel.reception_page1(sid,vid,token,accompanying,time,drive,stop,decision,contact,tea,colleague).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Only the result payload reaches the view; the rest of the BaseResponse is
                // dropped here.
                mView.reception_page1(data.getResult());
            }

            @Override
            public void onServerError(String msg) {

            }
        });
        // Registered with mRxManager so the presenter keeps a handle on the in-flight request
        // instead of dropping it.
        mRxManager.add(subscription);
    }

    @Override
    public void client_message(String token, String client_id) {
        Subscription subscription = mModel.client_message(token,client_id).subscribe(new BaseObserver<BaseResponse<ClientMessageBean.ResultBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ClientMessageBean.ResultBean> data) {
                mView.client_message(data.getResult());
            }

            @Override
            public void onServerError(String msg) {

            }
        });
        mRxManager.add(subscription);
    }
}
