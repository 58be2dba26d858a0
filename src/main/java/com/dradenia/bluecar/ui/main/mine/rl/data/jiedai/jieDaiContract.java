/*
 * Connects the screen's three parts: the model returns Observables for the two paged list calls,
 * and the presenter offers first-page and next-page requests keyed by identity. The view receives
 * full pages through setListData or setData, or an empty signal through setEmpty.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiedai;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientPaiBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface jieDaiContract {
    interface View extends BaseView {

        void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans);

        void setEmpty();

        void setData(int page, ClientPaiBean clientPaiBean);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String p);

        Observable<ClientPaiBean> client_pai(String uid, String p);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * identity must be "主管" or "顾问", otherwise nothing is requested. type is used for "主管"
         * and uid for "顾问".
         */
        public abstract void getNextPage(String identity, String type, String uid);


        /**
         * Restarts paging at page 1 before requesting. It follows the same identity, type and uid
         * rules as getNextPage.
         */
        public abstract void getFirstPage(String identity, String type, String uid);
    }
}
