/*
 * Defines the three roles for loading one page of client records. The view receives either a list
 * or an error message, the model returns the request as an Observable, and the presenter links the
 * two using a token, a date range, a page number and a page size.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.StayInFileBean;

import java.util.List;

import rx.Observable;

public interface PaperContract {
    public interface View extends BaseView {
        void error(String msg);
        void client_list(List<StayInFileBean.ResultBean> bean);
    }

    public interface Model extends BaseModel {
        /**
         * The response wraps the list; the presenter unwraps it with getResult before handing it
         * to the view.
         */
        Observable<BaseResponse<List<StayInFileBean.ResultBean>>> client_list(String token, String date_s, String date_e, int page, String psize);
    }

    public static abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void client_list(String token,  String date_s, String date_e, int page, String psize);
    }
}
