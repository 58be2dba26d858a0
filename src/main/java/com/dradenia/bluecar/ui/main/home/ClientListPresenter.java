/*
 * Runs the client list request and hands a successful result, which may be null, straight to the
 * view's client_list. onServerError has an empty body, so nothing is passed on from there. Each
 * subscription is added to mRxManager, and onStart does nothing.
 */
package com.dradenia.bluecar.ui.main.home;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.ClientListBean;

import java.util.List;

import rx.Subscription;

public class ClientListPresenter extends ClientListContract.Presenter {
    @Override
    public void client_list(String uid, String sid, int page, String size, String name) {
        Subscription subscription = mModel.client_list(uid,sid,page,size,name).subscribe(new BaseObserver<BaseResponse<List<ClientListBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<ClientListBean.ResultBean>> baseResponse) {
                mView.client_list(baseResponse.getResult());
            }

            @Override
            public void onServerError(String e) {
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void onStart() {

    }
}
