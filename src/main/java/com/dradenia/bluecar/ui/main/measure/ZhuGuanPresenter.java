/*
 * Runs both requests by subscribing to the model's Observables. Each success is forwarded to the
 * matching View method. Server errors go to showDataException, and a BaseObserver built with the
 * view handles other outcomes. Each subscription is handed to mRxManager so it can be managed with
 * the presenter's lifecycle. onStart does no work, so nothing is requested until the view calls
 * upload.
 */
package com.dradenia.bluecar.ui.main.measure;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscription;

public class ZhuGuanPresenter extends ZhuGuanContract.Presenter {


    @Override
    public void onStart() {

    }

    @Override
    public void upload(List<MultipartBody.Part> file) {
        // Subscribing is what starts the request; without it the model's Observable would never
        // run.
        Subscription rxSubscription = mModel.upload(file)
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> data) {
                        // Passes the result list into the view, which starts the second request
                        // with its first element.
                        mView.upload(data.getResult());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }
                });
        // Registering the subscription lets mRxManager manage it together with the others.
        mRxManager.add(rxSubscription);
    }

    @Override
    public void postilPost(String token, String  fr_id, String  fr_file, String  postil_time, String  fr_type) {
        Subscription rxSubscription = mModel.postilPost(token,fr_id,fr_file,postil_time,fr_type)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        // Only the response's message text reaches the view, which shows it and
                        // closes.
                        mView.postilPost(data.getMsg());
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }
                });
        mRxManager.add(rxSubscription);
    }
}
