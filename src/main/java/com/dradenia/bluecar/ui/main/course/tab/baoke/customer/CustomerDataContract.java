/*
 * Groups the model, view and presenter roles for loading one client's data: the presenter's
 * clientMessage asks the model for an Observable of the server response and hands the result to
 * the view.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke.customer;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface CustomerDataContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<ClientMessageBean>> clientMessage(String client_id);
    }

    interface View extends BaseView {
        /**
         * 获得客户数据.
         */

        void showClientMessageData(BaseResponse<ClientMessageBean> response);

    }

    /**
     * Fixes BasePresenter's type parameters to this contract's Model and View.
     */
    abstract class Presenter extends BasePresenter<CustomerDataContract.Model, CustomerDataContract.View> {
        public abstract void clientMessage(String client_id);
    }

}
