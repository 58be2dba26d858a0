/*
 * Pairs each of the four presenter calls with a model Observable and a view callback.
 * cameraFifteenSecond leads to setData, and CallMobie to setCameraVisitPostData.
 * setReceptionStatus and getIsVisit lead to view methods of the same names, which get the
 * response's result string.
 */
package com.dradenia.bluecar.ui.push;

import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_library.bean.CameraVisitPostBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface PushReceptionContract {
    // model
    interface Model extends BaseModel {
        /**
         * push_data is the PushBean serialized to JSON by the activity, and uid may be null.
         */
        Observable<CameraFifteenSecondBean> cameraFifteenSecond(String push_data, String uid);

        Observable<CameraVisitPostBean> CallMobie(String me_clientid);

        Observable<BaseResponse<String>> setReceptionStatus();

        Observable<BaseResponse<String>> getIsVisit(String me_clientid);
    }

    // view
    interface View extends BaseView {
        void setData(CameraFifteenSecondBean cameraFifteenSecondBean);

        void setCameraVisitPostData(CameraVisitPostBean cameraVisitPostB);

        void setReceptionStatus(String result);

        void getIsVisit(String result);
    }

    // presenter
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void cameraFifteenSecond(String push_data, String uid);

        public abstract void CallMobie(String me_clientid);

        public abstract void setReceptionStatus();

        public abstract void getIsVisit(String me_clientid);

    }
}
