/*
 * Declares the roles for the zj user-picking screen. The model returns Observables for a paged
 * user list and for sending push data, the presenter adds first-page and next-page entry points,
 * and the view receives each page with its page number, a signal that a page was empty, or the
 * send reply.
 */
package com.dradenia.bluecar.ui.push.zj;

import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ZjContract {


    interface View extends BaseView {

        /**
         * page is the number the list was requested for: 1 means replace the rows, and higher
         * values mean append.
         */
        void setListData(int page, List<AdUserBean.ResultBean> listData);

        void setEmpty();

        void setData(CameraFifteenSecondBean bean);
    }

    interface Model extends BaseModel {

        Observable<AdUserBean> ad_user(String page);

        Observable<CameraFifteenSecondBean> cameraFifteenSecond(String push_data, String uid);
    }

    abstract class Presenter extends BasePresenter<ZjContract.Model, ZjContract.View> {

       public abstract void getNextPage();
       public abstract void getFirstPage();

        public abstract void cameraFifteenSecond(String push_data, String uid);
    }
}
