/*
 * Defines the view, model and presenter for a paged list of low-intent customers. The model
 * fetches one page as an Observable, the presenter tracks the page number, and the view either
 * shows a page or is told it is empty.
 */
package com.dradenia.bluecar.ui.main.course.tab.lowInterest;

import com.example.peng_library.bean.LowIntentBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface LowInterestContract {
    interface View extends BaseView {
        void showLowLowIntentBeanData(int page, List<LowIntentBean.ResultBean.ListBean> lowIntentBeanList);
        void setEmpty();
    }

    interface Model extends BaseModel {
        Observable<LowIntentBean> lowIntent(String page);
    }

    abstract class Presenter extends BasePresenter<LowInterestContract.Model, LowInterestContract.View> {
        public abstract void lowIntent();
        public abstract void getNextPage();
        public abstract void getFirstPage();
    }
}
