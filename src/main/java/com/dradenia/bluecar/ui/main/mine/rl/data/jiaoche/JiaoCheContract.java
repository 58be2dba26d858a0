/*
 * Declares how the screen, presenter and model of this paged list talk to each other. The
 * presenter's getFirstPage and getNextPage take an identity, "主管" or "顾问"; type is used only for
 * "主管" and mUid only for "顾问". The model returns one page per call as an Observable, and the view
 * receives the results through setListData, setData or setEmpty.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiaoche;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientIncarBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface JiaoCheContract {
    interface View extends BaseView {
        void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans);
        /**
         * Called for a page with no rows, under either identity.
         */
        void setEmpty();
        void setData(int page, ClientIncarBean clientIncarBean);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);
        Observable<ClientIncarBean> clientIncar(String userId,String page);
    }

    abstract class Presenter extends BasePresenter<JiaoCheContract.Model, JiaoCheContract.View> {
        public abstract void getNextPage(String identity, String type,String mUid);
        public abstract void getFirstPage(String identity, String type,String mUid);
    }
}
