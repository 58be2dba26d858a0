/*
 * Defines the three roles of the recordings list. The model returns one page of FineSoundBean
 * items as an Observable, and the presenter asks for the first or next page for a uid and time
 * range. The view receives a page together with its number, or an empty signal.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg;

import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface ZgMeLuYinContract {
    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void getFirstPage(String uid, String starttime, String endtime);
        public abstract void getNextPage(String uid,String starttime,String endtime);
    }
    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<FineSoundBean>>> fineSound(String page, String uid, String starttime, String endtime);
    }
    interface View extends BaseView {
        /**
         * page is the number the presenter requested, so a value of 1 tells the view to replace
         * its list instead of appending.
         */
        void setListData(int page,ArrayList<FineSoundBean> fineSoundBeans);
        void setEmpty();
    }
}
