/*
 * Declares the three roles for the staff details screen. The presenter takes a staff uid, and the
 * model returns the fetch as an Observable of a BaseResponse wrapping the result. The view
 * receives the unwrapped result to display.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.SchedulingDetailsBean;

import rx.Observable;

/**
 * Contract
 */
public interface SchedulingDateilsContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getStaffDetails(String uid);
    }

    interface View extends BaseView {

        void getStaffDetails(SchedulingDetailsBean.ResultBean resultBean);
    }

    interface Model extends BaseModel {
        /**
         * 用户详细信息
         * @param uid
         * @return
         */
        Observable<BaseResponse<SchedulingDetailsBean.ResultBean>> getStaffDetails(String uid);
    }
}
