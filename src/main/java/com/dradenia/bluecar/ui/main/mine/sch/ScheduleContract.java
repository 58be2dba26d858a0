/*
 * Defines the three roles of the schedule screen. The Model returns Observables of BaseResponse
 * for the appointments in a time range and for the reserve and staff rest-day lists. The Presenter
 * starts those requests, and the View receives the unwrapped lists. The method names match across
 * the three, so time_mark, reserve and getStaffRestTime each pass from the presenter through the
 * model to the view.
 */
package com.dradenia.bluecar.ui.main.mine.sch;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.ReserveBean;

import java.util.List;

import rx.Observable;

public interface ScheduleContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<AppointMentBean.ResultBean.ResBean>>> time_mark(
                String token,
                String
                        startT, String endT);

        Observable<BaseResponse<List<ReserveBean.ResultBean>>> reserve(String token);

        Observable<BaseResponse<List<ReserveBean.ResultBean>>> getStaffRestTime(String token);
    }

    interface View extends BaseView {

        void time_mark(List<AppointMentBean.ResultBean.ResBean> bean);

        void reserve(List<ReserveBean.ResultBean> bean);

        void getStaffRestTime(List<ReserveBean.ResultBean> bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void time_mark(String token, String startT, String endT);


        public abstract void reserve(String token);

        public abstract void getStaffRestTime(String token);
    }
}
