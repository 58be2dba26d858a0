/*
 * Declares the MVP contract for this list: Model yields observables that fetch the rows and delete
 * one row by id, View takes the fetched payload, the delete reply or an error text, and Presenter
 * pairs them.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.daoDa;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.PreBookBean;

import rx.Observable;

public interface DaoDaContract {
    interface Model extends BaseModel {
        //已到达列表展示
        Observable<BaseResponse<PreBookBean.ResultBean>> reach(String sid,String uid);
        //预约删除
        Observable<BaseResponse<String>> reservation_delete(String id);
    }

    interface View extends BaseView {
        void reach(PreBookBean.ResultBean result);
        void reservation_delete(String result);
        void error(String error);
    }

    /**
     * Implementations subscribe to the Model's observables and push each outcome to the View.
     */
    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void reach(String sid,String uid);
        public abstract void reservation_delete(String id);
    }
}
