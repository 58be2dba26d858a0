package com.dradenia.bluecar.ui.main.home.tab.paper.sales;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.ClientMessageBean;

import rx.Observable;

/**
 * Contract for reception page 1: the model sends the page and loads the client's earlier answers,
 * the presenter runs the calls, and the view gets one callback per call.
 */
public interface SalesContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> reception_page1(String sid, String vid, String token, String accompanying, String time, String drive, String stop, String decision, String contact, String tea, String colleague);

        Observable<BaseResponse<ClientMessageBean.ResultBean>> client_message(String token, String client_id);
    }

    interface View extends BaseView {

        void reception_page1(String msg);

        void client_message(ClientMessageBean.ResultBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void reception_page1(String sid, String vid, String token, String accompanying, String time, String drive, String stop, String decision, String contact, String tea, String colleague);

        public abstract void client_message(String token, String client_id);
    }
}
