/*
 * Defines the three roles of the stay-record screen: the view shows a fetched result, a confirmed
 * delete or an error; the model returns observables of wrapped responses; the presenter joins the
 * two.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.liudang;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.StayBean;

import rx.Observable;

public interface LiuDangContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Neither method returns anything; each answer comes back through the View callback of the
         * same name, or through error.
         */
        public abstract void stay(String sid, String uid);
        public abstract void list_delete(String id);

    }

    interface View extends BaseView {
        void stay(StayBean.ResultBean s);

        void list_delete(String s);

        void error(String s);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<StayBean.ResultBean>> stay(String sid, String uid);

        Observable<BaseResponse<String>> list_delete(String id);

    }
}
