/*
 * Ties the screen's three parts together: the presenter's getFirstPage and getNextPage drive the
 * model's dateAll, and its results reach the view as showDataAllBean with the page number, or as
 * setEmpty when a page has no rows.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday;

import com.example.peng_library.bean.DataAllBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface DueTodayContract {
    interface View extends BaseView {

        void showDataAllBean(int page, DataAllBean.ResultBean dataAllBean);

        void setEmpty();
    }


    interface Model extends BaseModel {
        Observable<DataAllBean> dateAll(String page);
    }
    abstract class Presenter extends BasePresenter<Model, View> {


        public abstract void getFirstPage();

        public abstract void getNextPage();
    }
}
