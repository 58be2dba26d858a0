/*
 * Links the appointment fragment to AppointMentModel. Each operation subscribes to the model's
 * Observable with a BaseObserver built around mView. On success it passes response.getResult() to
 * the view callback of the same name; on a server error it passes the message to view.error. Each
 * Subscription is then handed to mRxManager, the same manager the fragment uses to listen for
 * "update1".
 */
package com.dradenia.bluecar.ui.main.home.tab.ment;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AppointMentBean;

import rx.Subscription;

public class AppointMentPresenter extends AppointMentContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void client_orders(String Id, String sid, String Rstime, String Retime, int Page, String Limit_val) {
        Subscription subscription = mModel.client_orders(Id, sid, Rstime, Retime, Page, Limit_val)
                .subscribe(new BaseObserver<BaseResponse<AppointMentBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<AppointMentBean.ResultBean> response) {
                        // Passes only the result part of the response on; the view reads counts
                        // and rows from it.
                        mView.client_orders(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        // Keeps the subscription in mRxManager, the place where this presenter's subscriptions are
        // collected.
        mRxManager.add(subscription);
    }

    @Override
    public void cancel(String token, String id) {
        Subscription subscription = mModel.cancel(token, id)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mView.cancel(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        // A failed cancel goes to the same error callback as a failed list load.
                        // With upOrLoad at 1, the fragment then leaves paging as it was.
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void upSReceptionStatus(String token) {
        Subscription subscription = mModel.upSReceptionStatus(token)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The view reuses the reception ids it saved earlier, so this call only
                        // needs the token.
                        mView.upSReceptionStatus(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.error(s);
                    }
                });
        mRxManager.add(subscription);

    }


}
