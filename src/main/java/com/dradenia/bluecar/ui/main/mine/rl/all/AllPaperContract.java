/*
 * Defines the three roles for the paged statistic list. The model fetches one page for a type
 * code, the presenter turns a label and code into numbered page requests, and the view receives
 * either rows with their page number or an empty notice.
 */
package com.dradenia.bluecar.ui.main.mine.rl.all;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface AllPaperContract {
    interface Model extends BaseModel {
        /**
         * type is the code string and page the page number as text. The result wraps that page's
         * rows.
         */
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);
    }

    interface View extends BaseView {
        /**
         * page is the number the rows were requested for, and 1 tells the view to replace rather
         * than append.
         */
        void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans);

        void setEmpty();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * label is the statistic's name and type is its type code; the presenter counts pages
         * itself.
         */
        public abstract void getFirstPage(String label, String type);

        public abstract void getNextPage(String label, String type);
    }

}
