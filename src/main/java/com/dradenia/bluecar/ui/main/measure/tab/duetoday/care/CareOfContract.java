/*
 * Declares the model, view and presenter roles for the hand-over screen. The model returns server
 * calls as observables, the presenter pages through users and sends the hand-over, and the view
 * receives pages, the empty state and result messages.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.care;

import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.DminDeliverClientBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CareOfContract {

    interface Model extends BaseModel {

        /**
         * pages is the page number as text.
         */
        Observable<AdUserBean> ad_user(String pages);

        Observable<DminDeliverClientBean> adminDeliverClient(String client_id, String uid);
    }

    interface View extends BaseView {

        /**
         * page tells the view whether to replace its rows (1) or append them.
         */
        void setListData(int page, List<AdUserBean.ResultBean> listData);

        void setEmpty();

        void showToastInfo(String s);
    }

    abstract class Presenter extends BasePresenter<Model, CareOfContract.View> {

        public abstract void getNextPage();

        public abstract void getFirstPage();

        public abstract void adminDeliverClient(String client_id, String uid);
    }
}
