/*
 * Defines the search screen's parts. The model fetches one page of clients by session id, user id,
 * name, page and type, and the view receives a page or null. The presenter's package-private
 * methods drive paging and keyword changes.
 */
package com.dradenia.bluecar.ui.main.course.tab.search;

import com.example.peng_library.bean.MineApplicationBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface SearchContract {
    interface View extends BaseView {
        void setData(int page, MineApplicationBean mineApplicationBean);

    }

    interface Model extends BaseModel {
        Observable<MineApplicationBean> client(String sid, String uid, String name, String page, String type);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getNextPage();

        abstract void getFirstPage();

        abstract void setkeyword(String name, String type);
    }
}
