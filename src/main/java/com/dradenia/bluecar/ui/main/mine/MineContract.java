/*
 * Declares the profile tab's Model and View. messige, reserve and getStaffRestTime come wrapped in
 * BaseResponse, while noRead and personals return their beans directly, so their subscribers need
 * no unwrapping. reserve and getStaffRestTime share the list type ReserveBean.ResultBean.
 * Presenter adds no abstract methods; a concrete presenter drives all loading itself.
 */
package com.dradenia.bluecar.ui.main.mine;

import com.example.peng_library.bean.NoReadBean;
import com.example.peng_library.bean.PersonalsBean;
import com.example.peng_library.bean.UserInfoBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.ReserveBean;

import java.util.List;

import rx.Observable;

/**
 * MVP contract for the profile tab: user info, unread count, personal figures, reservations and
 * staff rest days.
 */
public interface MineContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<UserInfoBean>> messige(String token);

        Observable<NoReadBean> noRead(String token);

        Observable<PersonalsBean> personals(String token);

        Observable<BaseResponse<List<ReserveBean.ResultBean>>> reserve(String token);

        Observable<BaseResponse<List<ReserveBean.ResultBean>>> getStaffRestTime(String token);
    }

    interface View extends BaseView {
        void userInfo(UserInfoBean userInfoBean);

        void noread(NoReadBean noReadBean);

        void setPersonalsData(PersonalsBean bean);

        void reserve(List<ReserveBean.ResultBean> bean);

        /**
         * Takes the same element type as reserve, ReserveBean.ResultBean.
         */
        void getStaffRestTime(List<ReserveBean.ResultBean> bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
