/*
 * Defines the contract for a screen that loads a list of valid clients and deletes entries from
 * it. The model returns Rx observables of server responses, the presenter subscribes to them, and
 * the view receives either a result or an error message.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.youxiao;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.ClientValidBean;

import rx.Observable;

public interface YouXiaoContract {
    interface Model extends BaseModel{
        Observable<BaseResponse<ClientValidBean.ResultBean>> client_valid(String sid, String uid);
        Observable<BaseResponse<String>> null_del(String id);
    }

    interface View extends BaseView{
        void client_valid(ClientValidBean.ResultBean result);
        void null_del(String msg);
        void error(String msg);
    }

    /**
     * Typed on this contract's Model and View, so mModel and mView in subclasses expose the
     * methods declared above.
     */
    public abstract class Presenter extends BasePresenter<Model, YouXiaoContract.View> {
        public abstract void client_valid(String sid, String uid);
        public abstract void null_del(String id);
    }
}
