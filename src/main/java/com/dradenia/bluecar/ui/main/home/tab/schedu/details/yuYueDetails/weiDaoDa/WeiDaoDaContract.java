/*
 * Sets out the MVP contract for this list: Model returns observables for the unreach fetch and for
 * deleting a row by id, View receives the payload, the delete reply or an error text, and
 * Presenter ties the two together.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.weiDaoDa;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.PreBookBean;

import rx.Observable;

public interface WeiDaoDaContract {
    interface Model extends BaseModel {
        //未到达列表展示
        Observable<BaseResponse<PreBookBean.ResultBean>> unreach(String sid,String uid);
        //预约删除
        Observable<BaseResponse<String>> reservation_delete(String id);
    }

    interface View extends BaseView {
        void unreach(PreBookBean.ResultBean result);
        void reservation_delete(String result);
        void error(String error);
    }

    /**
     * Subclasses subscribe to the Model's calls and report each result through the View.
     */
    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void unreach(String sid, String uid);
        public abstract void reservation_delete(String id);
    }
}
