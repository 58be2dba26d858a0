/*
 * Declares the MVP roles for the paged defeat list. The Model returns one page as an Observable.
 * The Presenter drives paging through defeat, getFirstPage and getNextPage. The View receives each
 * page with its number, or an empty signal.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat;

import com.example.peng_library.bean.DefeatBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface DefeatContract {
    interface Model extends BaseModel {
        Observable<DefeatBean> defeat(String page);
    }

    interface View extends BaseView {
        /**
         * The page number lets the view choose between replacing the list (page 1) and appending
         * to it.
         */
        void showDefeat(int page,List<DefeatBean.ResultBean.ListBean> messageTypeBeans);
        void setEmpty();
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        abstract void defeat();
        public abstract void getNextPage();
        public abstract void getFirstPage();
    }
}
