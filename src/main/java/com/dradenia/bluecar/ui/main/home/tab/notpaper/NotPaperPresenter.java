/*
 * Forwards no_stay to the model and reports the outcome to the view: the result list, which may be
 * null, goes to no_stay and server error text goes to error. The Subscription is handed to
 * mRxManager, the same manager the fragment uses for its update3 event.
 */
package com.dradenia.bluecar.ui.main.home.tab.notpaper;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.StayInFileBean;

import java.util.List;

import rx.Subscription;

public class NotPaperPresenter extends NotPaperContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void no_stay(String token, String starttime, String endtime, int page, String size) {
        Subscription subscription = mModel.no_stay(token,  starttime,  endtime, page, size)
                .subscribe(new BaseObserver<BaseResponse<List<StayInFileBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<StayInFileBean.ResultBean>> response) {
                        mView.no_stay(response.getResult());
                    }
                    @Override
                    public void onServerError(String error) {
                        mView.error(error);
                    }
                });
        mRxManager.add(subscription);
    }
}
