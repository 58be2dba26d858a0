/*
 * Declares the model, view and presenter roles for the follow-up screen. The presenter fetches
 * follow-up details for a client and starts a phone call request, passing each result to the
 * matching view method.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface FollowContract {

    interface Model extends BaseModel {

        /**
         * The result arrives wrapped in BaseResponse, and the presenter unwraps it with getResult.
         */
        Observable<BaseResponse<FollowupDetailBean>> details(String client_id, String f_id);

        Observable<CallMobieBean> CallMobie(String phone, String tophone, String id, String client_id, String uid);
    }

    interface View extends BaseView {

        /**
         * Receives the unwrapped detail bean from the presenter.
         */
        void setDataFollowupDetail(FollowupDetailBean followupDetailBean);

        void setData(CallMobieBean callMobieBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void details(String client_id, String f_id);

        /**
         * All five arguments are sent unchanged to the call request.
         */
        public abstract void CallMobie(String phone, String tophone, String id, String client_id, String uid);
    }
}
