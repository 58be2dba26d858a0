/*
 * Declares the three roles of the application list: the model fetches one page by its number as a
 * string, the view takes a page or an empty signal, and the presenter offers first-page and
 * next-page requests.
 */
package com.dradenia.bluecar.ui.main.mine.app;

import com.example.peng_library.bean.ApplicationBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface ApplyContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<ApplicationBean>>> application(String pageNo);
    }

    interface View extends BaseView {
        void setListData(int page, ArrayList<ApplicationBean> data);

        void setEmpty();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getNextPage();

        public abstract void getFirstPage();
    }
}
