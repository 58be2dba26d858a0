/*
 * Starts each server request through mModel, hands the resulting subscription to mRxManager, and
 * passes results or error messages to mView. Calls that use BaseObserver, built with mView, split
 * their outcome into onSuccess and onServerError. The others use a plain Subscriber and report
 * failures from onError. Only the city list is requested on start; every other request waits until
 * the screen calls its method.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata;

import android.util.Log;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_library.bean.RequirementPageBeanTree;
import com.example.peng_library.bean.RequirementPageBeanTwo;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CustomerDataPresenter extends CustomerDataContract.Presenter {
    @Override
    public void onStart() {
        // The view gets no callback if this fails; the error is only printed.
        city_list();
    }

    @Override
    void clientMessage(String client_id) {
        // The subscription is kept in mRxManager along with the presenter's other requests.
        mRxManager.add(mModel.clientMessage(client_id)
                .subscribe(new BaseObserver<BaseResponse<ClientMessageBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ClientMessageBean> baseResponse) {
                        // Passes getResult() on as it is, with no null check.
                        mView.setData(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String errorMsg) {
                        // The server's error text reaches the user through showDataException.
                        mView.showDataException(errorMsg);
                    }
                }));
    }

    @Override
    void reception_page(String client_id,String name,String sex,String phone,String area,String marry,String child,String source,String photo,String job) {
        mRxManager.add(mModel.reception_page(client_id,name,sex,phone,area,marry,child,source,photo,job)
                .subscribe(new Subscriber<RequirementPageBeanTwo>() {
                    // Nothing happens on completion, so a successful save gives the view no
                    // signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null and is passed unchanged; compare
                        // reception_page3, where String.valueOf turns a missing message into the
                        // four-letter text "null".
                        mView.showDataException(e.getMessage());
                    }

                    // The response is dropped, so the view learns only about failures from this
                    // request.
                    @Override
                    public void onNext(RequirementPageBeanTwo requirementPageBeanTwo) {

                    }
                }));
    }

    @Override
    void reception_page3(String client_id, String intention_cartype, String intention_carcolor, String buytime, String budget, String financial, String replacement, String demand_content) {
        mRxManager.add(mModel.reception_page3(client_id,intention_cartype,intention_carcolor,buytime,budget,
                financial,replacement,demand_content)
                .subscribe(new Subscriber<RequirementPageBeanTree>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged under the class name before the same text goes to the view.
                        Log.d("CustomerDataPresenter",String.valueOf(e.getMessage()));
                        mView.showDataException(String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onNext(RequirementPageBeanTree requirementPageBeanTree) {
                            // The result string from the response goes to the view as it is.
                            mView.shouToastRequirementInfo(requirementPageBeanTree.getResult());
                    }
                }));
    }

    @Override
    void city_list() {
        mRxManager.add(mModel.city_list()
                .subscribe(new Subscriber<GetCityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed only; unlike the other error paths, nothing is shown to the
                        // user.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GetCityBean getCityBean) {
                        // Hands the view the list inside the response, or whatever getResult
                        // returns.
                        mView.city_list(getCityBean.getResult());
                    }
                }));
    }

    @Override
    public void getCardataList(String token,String type) {
        // Keeping the subscription in a local before adding it to mRxManager has the same effect
        // as adding it inline, as clientMessage does.
        Subscription subscribe = mModel.getCardataList(token,type)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> baseResponse) {
                        mView.getCardataList(baseResponse.getResult());
                    }

                    // Server errors are ignored, so the view gets neither a list nor a message.
                    @Override
                    public void onServerError(String errorMsg) {

                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getCardataColorList(String token) {
        Subscription subscribe = mModel.getCardataColorList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarColorBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarColorBean.ResultBean>> baseResponse) {
                        mView.getCardataColorList(baseResponse.getResult());
                    }

                    // As with the car types, a server error leaves the view without a colour list
                    // and without a message.
                    @Override
                    public void onServerError(String errorMsg) {

                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void reception_page2(String client_id, String sid) {
        // The caller chooses sid, unlike reception_page and reception_page3, where the model reads
        // it from the session.
        Subscription subscribe = mModel.reception_page2(client_id, sid)
                .subscribe(new BaseObserver<BaseResponse<GetTwoPageInfoBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetTwoPageInfoBean.ResultBean> baseResponse) {
                        mView.reception_page2(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String errorMsg) {
                        mView.showDataException(errorMsg);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    void reception_page2_2(String token, String client_id, String demand_content, String name, String sex, String phone, String area, String marry, String child, String source, String photo, String product, String job, String client_levels, String izd) {
        // All fifteen strings go to the model in the contract's order; the model decides which of
        // them are actually sent.
        mRxManager.add(mModel.reception_page2_2(token,client_id,demand_content,name,sex,phone,area,marry
                ,child,source,photo,product,job,client_levels,izd)
                .subscribe(new BaseObserver<BaseResponse<GetInfoToPhoneBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<GetInfoToPhoneBean.ResultBean> baseResponse) {

                        // Only success is signalled; the response body is not used.
                        mView.setpage2_2();
                    }

                    @Override
                    public void onServerError(String errorMsg) {
                        // Shows the server's error text, the same way clientMessage and
                        // reception_page2 do.
                        mView.showDataException(errorMsg);
                    }
                }));
    }
}
