/*
 * Defines the message screen's contract: the View receives pages and toast text, the Model returns
 * network calls as RxJava Observables, and the Presenter base serves first-page, next-page and
 * transfer-decision calls.
 */
package com.dradenia.bluecar.ui.main.mine.cau;

import com.example.peng_library.bean.AppmsgBean;
import com.example.peng_library.bean.ThrouBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface CautionContract {
    interface View extends BaseView {
        void showToastMsg(String msg);
        void setAppMsgData(int page, ArrayList<AppmsgBean> bean);

        void setEmpty();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<AppmsgBean>>> appmsg(String token, String page);
        /**
         * mes_type carries the decision; the activity sends "2" from the dialog's confirm button
         * and "3" from its reject button.
         */
        Observable<ThrouBean> through(String pid, String mes_type);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getFirstPage();

        public abstract void getNextPage();
        public abstract void through(String pid, String mes_type);

    }

}
