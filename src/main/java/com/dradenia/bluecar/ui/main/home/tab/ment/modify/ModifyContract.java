/*
 * Declares the appointment add/edit screen's three roles under one interface so the screen,
 * presenter and model are bound by types. Model methods return RxJava 1 Observables of
 * BaseResponse-wrapped results. Presenter extends BasePresenter<Model, View> and offers a void
 * method per Model method with the same name and arguments. View receives results already
 * unwrapped from BaseResponse: a list of car types, one SchedulingBean.ResultBean, one
 * AppointMentBean2.DataBean, and a message string through add.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment.modify;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.AppointMentBean2;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.SchedulingBean;

import java.util.List;

import rx.Observable;

/**
 * Contract for adding and editing an appointment: the model does the network calls, the presenter
 * runs them, and the view gets one callback per call.
 */
public interface ModifyContract {

    interface Model extends BaseModel {
        /**
         * All eleven values are strings in a fixed order; swapping two of them still compiles, so
         * callers must keep exactly this order.
         */
        Observable<BaseResponse<String>> reserve_add(String sid, String uid, String client_id, String c_name, String c_sex, String phone, String intention_cartype, String reservation_time, String addtime, String reason, String rdid);

        /**
         * Orders the ids differently from reserve_add (client_id, uid, sid instead of sid, uid,
         * client_id) and adds gettype and the record id, so arguments cannot be passed in the
         * reserve_add order.
         */
        Observable<BaseResponse<String>> reserve_update(String client_id, String uid, String sid, String client_name, String client_sex, String client_phone, String intention_cartype, String gettype, String reservation_time, String id, String rdid);

        Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type);

        /**
         * Takes only the token and yields one SchedulingBean.ResultBean, not a list.
         */
        Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(String token);

        /**
         * Looks up one appointment by id alone, with no token, unlike the other load calls here.
         */
        Observable<BaseResponse<AppointMentBean2.DataBean>> client_order(String id);
    }

    interface View extends BaseView {

        void getCardataList(List<GetCarTypeListBean.ResultBean> bean);

        void arrange_list(SchedulingBean.ResultBean bean);

        void add(String msg);

        void client_order(AppointMentBean2.DataBean dataBean);
    }

    /**
     * An abstract class rather than an interface because it must extend BasePresenter, which ties
     * it to the Model and View types; its methods return nothing, and results reach the screen
     * only through View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void reserve_add(String sid, String uid, String client_id, String c_name, String c_sex, String phone, String intention_cartype, String reservation_time, String addtime, String reason, String rdid);

        public abstract void reserve_update(String client_id, String uid, String sid, String client_name, String client_sex, String client_phone, String intention_cartype, String gettype, String reservation_time, String id, String rdid);

        public abstract void getCardataList(String token, String type);

        public abstract void arrange_list(String token);

        public abstract void client_order(String id);
    }
}
