/*
 * Declares the model, view and presenter roles for the paged FineSoundBean recording list: the
 * presenter asks the model for pages and reports each result to the view.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface RecordContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<FineSoundBean>>> fineSound(String page, String uid, String starttime, String endtime);
    }

    interface View extends BaseView {

        void setEmpty();
        /**
         * page is 1 for a fresh list and higher for pages appended to it.
         */
        void setListData(int page, ArrayList<FineSoundBean> beans);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * getNextPage continues from the last getFirstPage; both take the same uid and time
         * bounds.
         */
        public abstract void getNextPage(String uid,String starttime,String endtime);
        public abstract void getFirstPage(String uid,String starttime,String endtime);
    }
}
