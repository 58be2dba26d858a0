/*
 * Declares the model, view and presenter roles for the invalid-client tab. The presenter takes a
 * sid, a start and end time, a page number and a page size. The model turns these into an
 * Observable list of InvalidBean.ResultBean. The view receives either that list or an error
 * message.
 */
package com.dradenia.bluecar.ui.main.home.tab.invalid;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.InvalidBean;

import java.util.List;

import rx.Observable;

public interface InvalidContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<InvalidBean.ResultBean>>> client_null(String sid, String start, String end
                , int page, String pageSize);
    }


    interface View extends BaseView {
        void client_null(List<InvalidBean.ResultBean> message);
        void error(String error);
    }


    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void client_null(String sid, String start, String end
                , int page, String pageSize);
    }

}
