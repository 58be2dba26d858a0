/*
 * Declares the client list MVP contract. The Model returns an observable of client rows for uid,
 * sid, page, size and name; the Presenter takes the same five arguments; the View receives the
 * resulting list. Page is passed as an int, size as a String.
 */
package com.dradenia.bluecar.ui.main.home;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.ClientListBean;

import java.util.List;

import rx.Observable;

public interface ClientListContract {

    //View层定义了业务需要实现的具体方法
    interface View extends BaseView {
        void client_list(List<ClientListBean.ResultBean> bean);
    }

    //Model层定义接口，外部只需要关心model返回的数据，无需关心内部细节及是否自动生成数据
    interface Model extends BaseModel {
        Observable<BaseResponse<List<ClientListBean.ResultBean>>> client_list(String uid, String sid, int page, String size, String name);
    }

    //Presenter定义的是View和Module中的相互关联抽象方法
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void client_list(String uid, String sid, int page, String size, String name);
    }
}
