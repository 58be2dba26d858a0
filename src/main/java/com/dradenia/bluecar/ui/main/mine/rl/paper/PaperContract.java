/*
 * Declares the three MVP roles for this screen: the presenter takes page requests keyed by
 * identity, the view receives rows, empty results and errors, and the model exposes one observable
 * per list.
 */
package com.dradenia.bluecar.ui.main.mine.rl.paper;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientStylesBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface PaperContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * identity picks the list ("主管" or "顾问"); type is read only for "主管" and uid only for
         * "顾问".
         */
        public abstract void getFirstPage(String identity, String type, String uid);

        public abstract void getNextPage(String identity, String type, String uid);
    }

    interface View extends BaseView {
        void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBean);
        void setData(int page,ClientStylesBean clientStylesBean);
        void setEmpty();
    }

    interface Model extends BaseModel {

        /**
         * page is passed as a decimal string.
         */
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);
        Observable<ClientStylesBean> clientStyles(String uid, String page);

    }
}
