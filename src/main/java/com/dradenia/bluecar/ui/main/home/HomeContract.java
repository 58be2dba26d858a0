/*
 * Declares the home screen's MVP contract for three calls, each taking a token: store info, a car
 * list and issueProject. The Model returns one BaseResponse observable per call, and the
 * Presenter's abstract methods take the same arguments. The View declares one callback per call,
 * typed as the unwrapped result.
 */
package com.dradenia.bluecar.ui.main.home;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.AllCarBean;
import com.example.xu_library.bean.StoreInfoBean;

import java.util.List;

import rx.Observable;

/**
 * 使用MVP模式开发，一个流程都是由Contract、Model、Presenter、View四个类组成
 * Contract——约束类
 * Model——模型类——获取网络数据
 * Presenter——Model返回的数据在View中显示
 * View——View中数据的展示
 */
public interface HomeContract {

    //View层定义了业务需要实现的具体方法
    interface View extends BaseView {
        void getShopData(StoreInfoBean.ResultBean resultBean);
        void getCardataList2(List<AllCarBean.ResultBean> bean);
        //发布项目的信息
        void issueProject(String bean);
    }

    //Model层定义接口，外部只需要关心model返回的数据，无需关心内部细节及是否自动生成数据
    interface Model extends BaseModel {

        Observable<BaseResponse<StoreInfoBean.ResultBean>> getShopData(String token);

        Observable<BaseResponse<List<AllCarBean.ResultBean>>> getCardataList2(String token);

        /**
         * All four values (token, cdid, type, nexttime) go out as strings, and the single String
         * result is passed to View.issueProject.
         */
        Observable<BaseResponse<String>> issueProject(String token, String cdid, String type, String nexttime);
    }

    //Presenter定义的是View和Module中的相互关联抽象方法
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Each abstract method matches the Model call of the same name and arguments; a subclass
         * supplies the request and the View callback.
         */
        public abstract void getShopData(String token);

        public abstract void getCardataList2(String token);
        //发布项目信息
        public abstract void issueProject(String token, String cdid, String type, String nexttime);
    }
}
