/*
 * Turns each client-list request into a subscription on the model's Observable and passes the
 * outcome to the view: the unwrapped result list on success, or the error text on a server error.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.StayInFileBean;

import java.util.List;

import rx.Subscription;

public class PaperPresenter extends PaperContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void client_list(String token, String date_s, String date_e, int page, String psize) {
        Subscription subscribe = mModel.client_list(token, date_s, date_e, page, psize)
                .subscribe(new BaseObserver<BaseResponse<List<StayInFileBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<StayInFileBean.ResultBean>> response) {
                        mView.client_list(response.getResult());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.error(error);
                    }
                });
        // Each call adds its own subscription to mRxManager, which the base presenter provides.
        // Nothing here cancels an earlier request when a new one starts.
        mRxManager.add(subscribe);
    }
}
