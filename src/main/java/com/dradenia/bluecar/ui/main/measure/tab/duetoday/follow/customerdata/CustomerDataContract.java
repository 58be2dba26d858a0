/*
 * Declares the three roles of the customer-data screen. Model returns an Rx Observable for each
 * server request, and View receives the results. Presenter, typed over both through BasePresenter,
 * starts each request and forwards what comes back to the view. Each Presenter method mirrors a
 * Model method with the same parameters in the same order, so a value passes through both layers
 * by position.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_library.bean.RequirementPageBeanTree;
import com.example.peng_library.bean.RequirementPageBeanTwo;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;

import java.util.List;

import rx.Observable;

public interface CustomerDataContract {
    interface Model extends BaseModel {

        /**
         * The caller gives only client_id; the model adds the login token itself.
         */
        Observable<BaseResponse<ClientMessageBean>> clientMessage(String client_id);

        /**
         * Arguments are passed on by position, not by name.
         */
        Observable<RequirementPageBeanTwo> reception_page(String client_id,String name,String sex,String phone,String area,String marry,String child,String source,String photo,String job);

        /**
         * The model sends client_id, then the session sid and token, then these seven strings in
         * this order.
         */
        Observable<RequirementPageBeanTree> reception_page3(String client_id,String intention_cartype,
                                                        String intention_carcolor,String buytime,String budget,
                                                        String financial,String replacement,String demand_content);

        /**
         * Takes no token and, unlike the other calls, returns a bean that is not wrapped in
         * BaseResponse; the presenter reads its list with getResult.
         */
        Observable<GetCityBean> city_list();

        /**
         * The token is taken from the caller here, not filled in by the model.
         */
        Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type);

        Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(String token);

        /**
         * Here the caller supplies sid, instead of the model reading it from the session.
         */
        Observable<BaseResponse<GetTwoPageInfoBean.ResultBean>> reception_page2(String client_id, String sid);

        /**
         * The model puts these fifteen strings on the request's fields by name. Swapping two of
         * them still compiles, so any change must keep every layer in the same order.
         */
        Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>>reception_page2_2(String token,String client_id,String demand_content,
                                                                                 String name,String sex,String phone,String area,
                                                                                 String marry,String child,String source,String photo,
                                                                                 String product,String job,String client_levels,String izd);

    }

    /**
     * Every callback receives the payload of one Model call, except setpage2_2, which carries
     * nothing.
     */
    interface View extends BaseView {

        void setData(ClientMessageBean bean);

        /**
         * Receives the result string from reception_page3.
         */
        void shouToastRequirementInfo(String bean);

        void city_list(List<GetCityBean.ResultBean> getCityBean);

        void getCardataList(List<GetCarTypeListBean.ResultBean> getCarTypeListBean);

        void getCardataColorList(List<GetCarColorBean.ResultBean> getCarColorBean);

        void reception_page2(GetTwoPageInfoBean.ResultBean resultBean);

        /**
         * Called only after reception_page2_2 succeeds; the response body is not passed on.
         */
        void setpage2_2();
    }

    /**
     * Implementations use mModel, mView and mRxManager, which BasePresenter supplies.
     */
    abstract class Presenter extends BasePresenter<CustomerDataContract.Model, CustomerDataContract.View> {
        /**
         * Methods without public are package-private, so only classes in this package can call or
         * implement them; getCardataList, getCardataColorList and reception_page2 are public.
         */
        abstract void clientMessage(String client_id);


        abstract void reception_page(String client_id,String name,String sex,String phone,String area,String marry,String child,String source,String photo,String job);

        abstract void reception_page3(String client_id,String intention_cartype,
                                      String intention_carcolor,String buytime,String budget,
                                      String financial,String replacement,String demand_content);

        abstract void city_list();

        public abstract void getCardataList(String token,String type);

        public abstract void getCardataColorList(String token);

        abstract void reception_page2(String client_id, String sid);

        abstract void reception_page2_2(String token,String client_id,String demand_content,
                                        String name,String sex,String phone,String area,
                                        String marry,String child,String source,String photo,
                                        String product,String job,String client_levels,String izd);

    }

}
