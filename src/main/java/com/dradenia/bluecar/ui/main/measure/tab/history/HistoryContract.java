/*
 * Roles for the paged history list: the Model fetches one page by sort code, the Presenter loads
 * the first or next page by sort label, and the View shows a page or ends paging.
 */
package com.dradenia.bluecar.ui.main.measure.tab.history;

import com.example.peng_library.bean.OldBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HistoryContract {
    interface View extends BaseView {
        /**
         * Page 1 replaces the listed rows and a later page appends; null means an empty first
         * page.
         */
        void showOldBean(int page, List<OldBean.ResultBean.ListBean> listBeans);

        void setEmpty();
    }

    interface Model extends BaseModel {
        /**
         * page is sent as a decimal string. type carries the sort code.
         */
        Observable<OldBean> old(String page,String type);
    }

    abstract static class Presenter extends BasePresenter<HistoryContract.Model, HistoryContract.View> {
        public abstract void getFirstPage(String level);

        public abstract void getNextPage(String level);
    }
}
