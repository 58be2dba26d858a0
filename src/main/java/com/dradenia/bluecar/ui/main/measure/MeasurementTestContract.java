/*
 * Defines the measurement screen's view, model and presenter roles for two server calls: loading
 * every car, and issuing a project for one car. The Model returns an Rx Observable of BaseResponse
 * for each call. The Presenter is typed over both, takes the token, and passes results to the
 * View.
 */
package com.dradenia.bluecar.ui.main.measure;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.AllCarBean;

import java.util.List;

import rx.Observable;

public interface MeasurementTestContract {

    interface View extends BaseView {

        //获取所有的车辆信息
        void getCardataList2(List<AllCarBean.ResultBean> list);

        //下发项目
        void issueProject(String msg);
    }

    interface Model extends BaseModel {

        //获取所有的车辆信息
        Observable<BaseResponse<List<AllCarBean.ResultBean>>> getCardataList2(String token);

        //下发项目
        Observable<BaseResponse<String>> issueProject(String token, String cdid, String type, String nexttime);
    }

    /**
     * issueProject is package-private here, so only classes in this package, such as the fragment
     * below, can call it.
     */
    abstract class Presenter extends BasePresenter<Model, MeasurementTestContract.View> {

        //获取所有的车辆信息
        public abstract void getCardataList2(String token);

        //下发项目
        abstract void issueProject(String token, String cdid, String type, String nexttime);
    }
}
