/*
 * Relays a client_null request from InvalidFrament to InvalidModel and routes the outcome back.
 * The result list goes to the view's client_null and a server error message goes to its error
 * method, while the Subscription is kept in mRxManager. The view relies on one of these two
 * callbacks to close its pull header.
 */
package com.dradenia.bluecar.ui.main.home.tab.invalid;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.InvalidBean;

import java.util.List;

import rx.Subscription;

public class InvalidPresenter extends InvalidContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void client_null(String sid, String start, String end, int page, String pageSize) {
        Subscription subscription = mModel.client_null(sid,start,end, page, pageSize).subscribe(new BaseObserver<BaseResponse<List<InvalidBean.ResultBean>>>(mView) {

            @Override
            public void onSuccess(BaseResponse<List<InvalidBean.ResultBean>> response) {
                mView.client_null(response.getResult());
            }

            @Override
            public void onServerError(String msg) {
                mView.error(msg);
            }
        });
        mRxManager.add(subscription);
    }
}
