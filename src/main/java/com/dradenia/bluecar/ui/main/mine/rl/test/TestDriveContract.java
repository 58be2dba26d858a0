/*
 * Declares the contract for the paged list screen. The model returns one Observable per request,
 * the presenter turns a first-page or next-page call into one of those requests, and the view
 * receives rows through setListData, setData or setEmpty.
 */
package com.dradenia.bluecar.ui.main.mine.rl.test;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientDriveBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface TestDriveContract {

    interface View extends BaseView {

        void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans);

        void setEmpty();

        void setData(int page, ClientDriveBean clientStylesBean);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);

        Observable<ClientDriveBean> client_drive(String uid, String page);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * identity chooses the request; type is used only for "主管" and uid only for "顾问".
         */
        public abstract void getFirstPage(String identity, String type, String uid);

        public abstract void getNextPage(String identity, String type, String uid);
    }
}
