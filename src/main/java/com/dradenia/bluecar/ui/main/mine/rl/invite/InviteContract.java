/*
 * Declares the view callbacks, presenter requests and model calls through which the invite
 * screen's classes pass paged network results to the list.
 */
package com.dradenia.bluecar.ui.main.mine.rl.invite;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientAgainBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface InviteContract {
    interface View extends BaseView {
        /**
         * page tells the view whether to replace its rows (page 1) or append them.
         */
        void setListData(int page, ArrayList<AdminPersonalsBean> data);

        void setEmpty();

        void setData(int page, ClientAgainBean data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * identify selects the mode; type is used only by "主管" requests and uid only by "顾问"
         * requests.
         */
        public abstract void getFirstPage(String identify, String type, String uid);

        public abstract void getNextPage(String identify, String type, String uid);
    }

    interface Model extends BaseModel {
        /**
         * The page number is passed as a string and each call returns an Observable the presenter
         * subscribes to.
         */
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type, String page);

        Observable<ClientAgainBean> clientAgain(String uid, String page);
    }
}
