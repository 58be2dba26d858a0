/*
 * Defines the contract for the reservation list screen. The view receives the booking result, a
 * delete message or an error text, the presenter exposes the two requests, and the model returns
 * each request as an Observable of BaseResponse.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.yuYue;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.PreBookBean;

import rx.Observable;

public interface YuYueContract {

    interface View extends BaseView {

        void prebook(PreBookBean.ResultBean result);

        void reservation_delete(String msg);

        void error(String msg);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void prebook(String sid,String uid);

        public abstract void reservation_delete(String id);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<PreBookBean.ResultBean>> prebook(String sid,String uid);

        /**
         * The delete call yields a plain String payload, unlike prebook, which yields a
         * PreBookBean.ResultBean.
         */
        Observable<BaseResponse<String>> reservation_delete(String id);
    }
}
