/*
 * Declares the view, model and presenter roles for the entry list screen. The model returns
 * Observables of server beans, the presenter subscribes to them, and the view receives the
 * unwrapped results. The list and add calls take no token argument, and delete takes only an id.
 */
package com.dradenia.bluecar.ui.push.other;

import com.example.peng_library.bean.AddComeShopBean;
import com.example.peng_library.bean.ComeShopBean;
import com.example.peng_library.bean.DelComeShopBean;
import com.example.peng_library.bean.ShopImgBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface OtherContract {

    interface View extends BaseView {

        /**
         * Receives the reply's result list, which may be null; the view checks for that.
         */
        void setListData(List<ComeShopBean.ResultBean> comeShopBean);

        /**
         * Receives only the result string of the add reply, which the view compares with "ok".
         */
        void showToastAddCome(String msg);

        void showToastDelCome(DelComeShopBean bean);

        void shouToastShopImg(ShopImgBean bean);

    }

    interface Model extends BaseModel {

        Observable<ComeShopBean> come_shop();

        Observable<AddComeShopBean> add_come_shop(String ct_title);

        Observable<DelComeShopBean> del_come_shop(String ct_id);

        /**
         * token is passed in by the caller rather than read inside the model.
         */
        Observable<ShopImgBean> shop_img(String ct_id, String client_id, String token);
    }

    abstract class Presenter extends BasePresenter<OtherContract.Model, OtherContract.View> {

        abstract void come_shop();

        abstract void add_come_shop(String ct_title);

        abstract void del_come_shop(String ct_id);

        abstract void shop_img(String ct_id, String client_id, String token);
    }
}
