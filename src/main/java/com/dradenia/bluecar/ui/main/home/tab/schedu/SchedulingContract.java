/*
 * Defines the three roles of the scheduling screen: the view receives the loaded roster, a
 * status-change result or an error, the presenter starts both requests, and the model returns each
 * request as an Observable of BaseResponse.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.SchedulingBean;

import rx.Observable;

public interface SchedulingContract {

    interface View extends BaseView {

        void arrange_list(SchedulingBean.ResultBean resultBeanList);
        void setStatus(String result);
        void error(String error);

    }

    abstract class Presenter extends BasePresenter<Model,View> {

        public abstract void  arrange_list(String token);
        /**
         * set_uid is the id of the staff row being changed and type is the status code to set on
         * it.
         */
        public abstract void  setStatus(String token,String set_uid,String type);


    }

    interface Model extends BaseModel {


        Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(String token);
        Observable<BaseResponse<String>> setStatus(String token,String set_uid,String type);


    }
}
