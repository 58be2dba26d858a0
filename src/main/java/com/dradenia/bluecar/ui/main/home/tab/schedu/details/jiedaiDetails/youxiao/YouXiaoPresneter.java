/*
 * Subscribes to the model's observables and forwards each outcome to the view. A loaded result
 * goes to client_valid, a deletion's message goes to null_del, and a server error from either call
 * goes to error.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.youxiao;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.ClientValidBean;

import rx.Subscription;

public class YouXiaoPresneter extends YouXiaoContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void client_valid(String sid, String uid) {
        Subscription subscription = mModel.client_valid(sid, uid)
                .subscribe(new BaseObserver<BaseResponse<ClientValidBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ClientValidBean.ResultBean> response) {
                        mView.client_valid(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.error(msg);
                    }
                });
        // Each subscription is handed to mRxManager rather than kept here, so mRxManager holds
        // every request this presenter starts.
        mRxManager.add(subscription);
    }

    @Override
    public void null_del(String id) {
        Subscription subscription = mModel.null_del(id)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only the response message is passed on; the fragment ignores it and just
                        // rebinds its list.
                        mView.null_del(response.getMsg());
                    }

                    @Override
                    public void onServerError(String msg) {
                        // A failed delete reaches the same error callback as a failed load.
                        mView.error(msg);
                    }
                });
        mRxManager.add(subscription);
    }
}
