/*
 * Builds an API proxy through RxService on every call and returns its Observable, composed with
 * the shared RxUtil scheduler transformer. upload uses UserApis for the multipart file parts.
 * postilPost uses PublicApi and passes the five strings through unchanged.
 */
package com.dradenia.bluecar.ui.main.measure;

import com.example.peng_library.UserApis;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.PublicApi;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class ZhuGuanModel implements ZhuGuanContract.Model {
    @Override
    public Observable<BaseResponse<List<String>>> upload(List<MultipartBody.Part> file) {
        return RxService.createApi(UserApis.class)
                .upload(file)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> postilPost(String token, String  fr_id, String  fr_file, String  postil_time, String  fr_type) {
        return RxService.createApi(PublicApi.class)
                .postilPost(token, fr_id, fr_file, postil_time, fr_type)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
