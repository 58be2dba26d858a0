/*
 * Declares the three roles for this screen and the calls between them. The View receives the
 * uploaded file list and the final message. The Model returns Rx Observables of BaseResponse for
 * both requests. The Presenter, bound to both through BasePresenter, starts each request.
 */
package com.dradenia.bluecar.ui.main.measure;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public interface ZhuGuanContract {
    interface View extends BaseView {
        void upload(List<String> list);


        void postilPost(String mag);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<String>>> upload(List<MultipartBody.Part> file);

        Observable<BaseResponse<String>> postilPost(String token,String  fr_id,String  fr_file,String  postil_time,String  fr_type);
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void upload(List<MultipartBody.Part> file);

        public abstract void postilPost(String token,String  fr_id,String  fr_file,String  postil_time,String  fr_type);
    }
}
