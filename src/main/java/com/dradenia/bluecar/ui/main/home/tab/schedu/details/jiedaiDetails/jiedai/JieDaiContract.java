/*
 * MVP contract for the reception list. The model returns Observables for fetching and deleting,
 * the presenter subscribes to them, and the view gets the result or an error message.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.jiedai;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.ReceptionBean;

import rx.Observable;

public interface JieDaiContract {
    interface View extends BaseView {
        void reception(ReceptionBean.ResultBean bean);

        void list_delete(String msg);

        void error(String msg);

    }

    interface Model extends BaseModel {
        /**
         * Fetches the reception result for a session sid and a user id.
         */
        Observable<BaseResponse<ReceptionBean.ResultBean>> reception(String sid, String uid);

        /**
         * Deletes one row by its id. The response body is a String.
         */
        Observable<BaseResponse<String>> list_delete(String id);
    }

    //    MVP架构模式中 Persenter 属于业务逻辑层   主要控制 Model VIew层的数据交互
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Loads the list, then calls View.reception on success or View.error on a server error.
         */
        public abstract void reception(String sid, String uid);

        public abstract void list_delete(String id);
    }

}
