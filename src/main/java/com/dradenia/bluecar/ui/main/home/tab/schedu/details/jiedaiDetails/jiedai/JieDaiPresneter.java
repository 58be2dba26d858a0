/*
 * Connects the reception model to the list fragment. Each method subscribes to the model's
 * Observable, passes a successful result to the view, and sends server errors to View.error. The
 * subscription is then stored in mRxManager.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.jiedai;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.ReceptionBean;

import rx.Subscription;

public class JieDaiPresneter extends JieDaiContract.Presenter {


    @Override
    public void onStart() {

    }

    @Override
    public void reception(String sid, String uid) {
        // The BaseObserver is given mView. On success only the response's result body reaches the
        // view.
        Subscription subscription = mModel.reception(sid, uid)
                .subscribe(new BaseObserver<BaseResponse<ReceptionBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ReceptionBean.ResultBean> response) {
                        mView.reception(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        // Stored in mRxManager together with the presenter's other subscriptions.
        mRxManager.add(subscription);
    }

    @Override
    public void list_delete(String id) {
        // A failed delete also goes to View.error, which only ends the refresh header. The row was
        // removed locally before the request, so it stays gone.
        Subscription subscription = mModel.list_delete(id)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only the response message is passed on, and the fragment ignores it
                        // apart from redrawing.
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
