/*
 * Declares the three roles of the paged rate list: the presenter takes a type pair for first-page
 * and next-page loads, the model fetches one page for a request type, and the view receives rows
 * with their page number or an empty signal.
 */
package com.dradenia.bluecar.ui.main.mine.rl.first;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface FirstContract {
    interface View extends BaseView {
        void setListData(int mPage, ArrayList<AdminPersonalsBean> adminPersonalsBeans);

        void setEmpty();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getFirstPage(String type, String types);

        public abstract void getNextPage(String type, String types);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);
    }
}
