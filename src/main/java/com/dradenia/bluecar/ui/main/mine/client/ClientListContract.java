/*
 * Defines the client list screen's View callbacks, its Model calls returned as RxJava Observables,
 * and the abstract Presenter the activity uses for paging, keyword search and transfer requests.
 */
package com.dradenia.bluecar.ui.main.mine.client;

import com.example.peng_library.bean.ApplyThroughBean;
import com.example.peng_library.bean.ClientListBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface ClientListContract {
    interface View extends BaseView {

        /**
         * mineApplicationBean may be null; the activity then only stops paging.
         */
        void setData(int page, ClientListBean mineApplicationBean);

        void shouToastApply(String msg);
    }

    interface Model extends BaseModel {
        Observable<ClientListBean> client_list(String page, String kw);
        Observable<ApplyThroughBean> apply_through(String client_id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getFirstPage();
        abstract void getNextPage();
        abstract void apply_through(String client_id);
        /**
         * colum_str becomes the keyword for this request and for every later page request.
         */
        abstract void setkeyword(String colum_str);
    }

}
