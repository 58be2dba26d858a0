/*
 * Declares the three roles for loading a client's demand record: the Model returns an Observable
 * of the response for a client id, the Presenter starts that load, and the View receives the
 * response.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.customer;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface CustomerDemandContract {

    interface View extends BaseView {
        /**
         * The view gets the whole response wrapper, not just the record.
         */
        void showClientMessageData(BaseResponse<ClientMessageBean> baseResponse);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ClientMessageBean>> clientMessage
                (String client_id);
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void clientMessage(String client_id);
    }

}
