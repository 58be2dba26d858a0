/*
 * Declares the three roles of a paged list of AdminPersonalsBean rows: the presenter loads the
 * first or the next page for a type, the model turns a type and a page number into an observable
 * response, and the view receives rows or an empty signal.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.rate;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface ChengJiaoRateContract {

    interface View extends BaseView {
        /**
         * mPage is the page the rows belong to, and the view treats a value of 1 as a replacement
         * rather than an append.
         */
        void setListData(int mPage, ArrayList<AdminPersonalsBean> adminPersonalsBeans);

        void setEmpty();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getFirstPage(String type);

        public abstract void getNextPage(String type);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);
    }


}
