package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.YunImgs;

import java.util.List;

import rx.Observable;

/**
 * Contract for the second entry step. Each presenter method calls the Model method of the same
 * name and reports back through the View callback of the same name.
 */
public interface DetailsContract {
    /**
     * Arguments pass by position all the way to the API, and source comes before photo in both
     * submit signatures, so keep callers in this order.
     */
    interface Model extends BaseModel {
        // 1.请求市列表
        Observable<GetCityBean> city_list();

        // 云图
        Observable<BaseResponse<List<YunImgs.ResultBean>>> getShopYunimgs(String token, int pageIndex, String pageSize);

        // 2.录入第二步查询客户信息
        Observable<BaseResponse<GetTwoPageInfoBean.ResultBean>> reception_page2(String client_id, String sid);

        // 反录客户接口 通过电话获取信息
        Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> back_clientinfo(String phone);

        // 二录
        Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> reception_page2_2(String vid, String client_id, String sid, String token,
                                                                                  String client_name, String sex, String client_phone, String area,
                                                                                  String marry, String child, String source, String photo,
                                                                                  String job, String client_ids);
    }

    /**
     * Server errors from the four BaseObserver requests arrive through error. A failed city list
     * request arrives through showDataException.
     */
    interface View extends BaseView {
        // 展示列表
        void city_list(List<GetCityBean.ResultBean> bean);

        // 店铺云图
        void getShopYunimgs(List<YunImgs.ResultBean> resultBeans);

        // 2.录入第二步查询客户信息
        void reception_page2(GetTwoPageInfoBean.ResultBean bean);

        void phoneError(String msg);

        // 查询手机号之后 执行方法
        void back_clientinfo(GetInfoToPhoneBean.ResultBean resultBeans);

        /**
         * Receives the submit result, which comes back in the same bean type as the phone lookup.
         */
        void reception_page2_2(GetInfoToPhoneBean.ResultBean resultBeans);

        // 错误信息展示接口
        void error(String msg);
    }

    // 相应模块
    abstract class Presenter extends BasePresenter<DetailsContract.Model, DetailsContract.View> {
        // 具体业务逻辑实现方法
        abstract void city_list();

        // 店铺云图
        abstract void getShopYunimgs(String token, int pageIndex, String pageSize);

        // 2.录入第二步查询客户信息
        abstract void reception_page2(String client_id, String sid);

        // 反录客户接口 通过电话获取信息
        abstract void back_clientinfo(String phone);

        // 二录
        abstract void reception_page2_2(String vid, String client_id, String sid, String token, String client_name,
                                        String sex, String client_phone, String area, String marry, String child, String source,
                                        String photo, String job, String client_ids);
    }

}
