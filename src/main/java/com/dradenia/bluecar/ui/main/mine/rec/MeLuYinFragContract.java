/*
 * Defines the recording contract: the presenter pages records filtered by staff uid and by start
 * and end time, and loads a staff list by token. The model returns Observables for both requests,
 * and the view receives a page of records, an empty signal, or the staff list.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.SchedulingBean;

import java.util.ArrayList;

import rx.Observable;

public interface MeLuYinFragContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getFirstPage(String uid, String startTime, String endTime);

        public abstract void getNextPage(String uid, String startTime, String endTime);

        public abstract void arrange_list(String token);
    }

    interface Model extends BaseModel {
        /**
         * The page is sent as a String here, while the view gets it back as an int in setListData.
         */
        Observable<BaseResponse<ArrayList<MineFineSoundBean>>> sound(String page, String uid, String startTime, String endTime);

        Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(String token);
    }

    interface View extends BaseView {
        void setListData(int page, ArrayList<MineFineSoundBean> beans);

        void setEmpty();

        /**
         * Receives the staff list behind the filter spinner; MeLuYinActivity appends its names and
         * ids in matching order.
         */
        void arrange_list(SchedulingBean.ResultBean bean);
    }
}
