/*
 * Declares the MVP contract for the order list. The model exposes two paged requests that take the
 * page as a string: an admin list by type and client orders by uid. The view takes page results or
 * an empty signal. The presenter's group argument picks which request runs.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.dingdan;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientOrderBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.ArrayList;

import rx.Observable;

public interface DingDanContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> adminPersonals(String type , String page);
        Observable<ClientOrderBean> clientOrder(String uid , String page);
    }
    interface View extends BaseView {
        void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans);
        void setEmpty();
        void setData(int page, ClientOrderBean clientOrderBean);
    }
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getFirstPage(String group , String type , String uid);
        public abstract void getNextPage(String group ,String type , String uid);
    }
}
