/*
 * Declares the three roles of the "All" customer list screen in the library's model/view/presenter
 * split. The Model returns observables for one page of customers, for the follow-up status check
 * and for the call-back request. The Presenter turns view actions (first page, next page,
 * follow-up check, call) into Model calls. The View receives each result: a page of rows or an
 * empty signal, the follow-up status, and the call result.
 */
package com.dradenia.bluecar.ui.main.measure.tab.all;

import com.example.peng_library.bean.AllBean;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupMobileBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface AllContract {

    interface Model extends BaseModel {
        /**
         * page and type are passed on as strings; type is the numeric sort code the presenter
         * picks, not the Chinese sort label.
         */
        Observable<AllBean> all(String page, String type);

        /**
         * 是否跟进手机，是否回电
         *
         * @param token
         * @param client_id
         * @return
         */
        Observable<BaseResponse<FollowupMobileBean.ResultBean>> isFollowupMobile(String token, String client_id);

        /**
         * 拨打电话（回电）
         *
         * @param phone
         * @param tophone
         * @param id
         * @param client_id
         * @param uid
         * @return
         */
        Observable<CallMobieBean> CallMobie(String phone, String tophone, String id, String client_id, String uid);
    }

    interface View extends BaseView {
        /**
         * page is the page number the request was made for, so the view can tell a first page
         * (replace rows) from a later one (append rows).
         */
        void showAllBean(int page, AllBean.ResultBean dueTodayBeen);

        void setEmpty();

        /**
         * 是否跟进手机，是否回电
         *
         * @param dueTodayMobieBean
         */
        void isFollowupMobile(FollowupMobileBean.ResultBean dueTodayMobieBean);

        /**
         * 拨打电话（回电）
         *
         * @param dueTodayCallMobieBean
         */
        void setData(CallMobieBean dueTodayCallMobieBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * type here is one of the three Chinese sort labels; any other string makes no request.
         */
        public abstract void getNextPage(String type);

        public abstract void getFirstPage(String type);

        public abstract void isFollowupMobile(String token, String client_id);

        public abstract void CallMobie(String phone, String tophone, String id, String client_id, String uid);
    }
}
