/*
 * Declares the three roles of the appointment list screen. The Model returns an Observable of
 * BaseResponse for listing one page of orders, cancelling an order and updating reception status.
 * The Presenter offers the same three operations. The View gets each successful result through a
 * callback of the same name, and every failure through error.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.AppointMentBean;

import rx.Observable;

public interface AppointMentContract {

    interface Model extends BaseModel {
        /**
         * Rstime and Retime bound the time range, Page is the page number and Limit_val is the
         * number of rows per page.
         */
        Observable<BaseResponse<AppointMentBean.ResultBean>> client_orders(String Id, String sid, String Rstime, String Retime, int Page, String Limit_val);

        Observable<BaseResponse<String>> cancel(String token, String id);

        Observable<BaseResponse<String>> upSReceptionStatus(String token);
    }

    interface View extends BaseView {

        void client_orders(AppointMentBean.ResultBean result);

        void error(String msg);

        void cancel(String result);

        void upSReceptionStatus(String result);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void client_orders(String Id, String sid, String Rstime, String Retime, int Page, String Limit_val);

        public abstract void cancel(String token, String id);

        public abstract void upSReceptionStatus(String token);
    }

}
