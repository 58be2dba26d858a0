/*
 * Contract tying the saved-client list screen together: the presenter pages through requests, the
 * model fetches one page at a time, and the view shows each page or an empty state.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke;

import com.example.peng_library.bean.SaveClientBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface BaoKeContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getNextPage();

        public abstract void getFirstPage();
    }

    interface Model extends BaseModel {
        Observable<SaveClientBean> saveClient(String mPage);
    }

    interface View extends BaseView {
        /**
         * mPage is the page the rows belong to; a value of 1 means the rows replace the list, and
         * any higher page means they are appended.
         */
        void showSaveClient(int mPage, List<SaveClientBean.ResultBean.ListBean> saveClientBeans);
        void setEmpty();

    }
}
