/*
 * Issues the reserve add and update calls and loads the car type list, scheduling data and a
 * single client order, each through the model, and hands every outcome to the view. Every method
 * follows one pattern: call the matching model method, subscribe with a BaseObserver built on
 * mView, forward the result or message on success and the server error text to showDataException,
 * then register the Subscription with mRxManager. The presenter keeps no state beyond the
 * inherited mModel, mView and mRxManager, so its requests run independently and may overlap.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment.modify;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AppointMentBean2;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.SchedulingBean;

import java.util.List;

import rx.Subscription;

public class ModifyPresenter extends ModifyContract.Presenter {


    /**
     * Left empty, so nothing is requested until the view calls one of the methods below.
     */
    @Override
    public void onStart() {
    }

    /**
     * Passes all eleven strings to the model in the same order; the view receives only the
     * response message through add, never a result body.
     */
    @Override
    public void reserve_add(String sid, String uid, String client_id, String c_name,
                            String c_sex, String phone, String intention_cartype,
                            String reservation_time, String addtime, String reason,String rdid) {
        // Registering the Subscription with mRxManager after subscribing lets the manager hold
        // every request this presenter starts.
        Subscription subscription = mModel.reserve_add(sid, uid, client_id, c_name, c_sex, phone, intention_cartype,
                reservation_time, addtime, reason,rdid)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mView.add(response.getMsg());

                    }

                    @Override
                    public void onServerError(String error) {
                        mView.showDataException(error);
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * Takes client_id, uid and sid in the reverse of reserve_add's order, so callers must follow
     * this signature rather than reuse reserve_add's argument order. A successful update is
     * reported through the same add callback as a new reservation, carrying the server message.
     */
    @Override
    public void reserve_update(String client_id, String uid, String sid, String client_name,
                               String client_sex, String client_phone, String intention_cartype,
                               String gettype, String reservation_time, String id,String rdid) {
        Subscription s = mModel.reserve_update(client_id, uid, sid, client_name, client_sex, client_phone,
                intention_cartype, gettype, reservation_time, id,rdid)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> testBeanBaseResponse) {
                        mView.add(testBeanBaseResponse.getMsg());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.showDataException(error);
                    }
                });
        mRxManager.add(s);
    }

    @Override
    public void getCardataList(String token, String type) {
        // Server errors for this list are reported to the view through showDataException.
        Subscription subscription = mModel.getCardataList(token, type).subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> listBaseResponse) {
                mView.getCardataList(listBaseResponse.getResult());
            }

            // Reports to showDataException, like the other requests.
            @Override
            public void onServerError(String error) {
                mView.showDataException(error);
            }
        });
        mRxManager.add(subscription);
    }

    /**
     * Delivers a single scheduling result object, not a list, to arrange_list on the view.
     */
    @Override
    public void arrange_list(String token) {
        Subscription subscription = mModel.arrange_list(token)
                .subscribe(new BaseObserver<BaseResponse<SchedulingBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<SchedulingBean.ResultBean> resultBeanBaseResponse) {
                        mView.arrange_list(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.showDataException(error);
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * Looks up by one id with no token argument and hands the returned DataBean to client_order on
     * the view; failures go to showDataException like every other call here.
     */
    @Override
    public void client_order(String id) {
        Subscription s = mModel.client_order(id)
                .subscribe(new BaseObserver<BaseResponse<AppointMentBean2.DataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<AppointMentBean2.DataBean> dataBeanBaseResponse) {
                        mView.client_order(dataBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.showDataException(error);
                    }
                });
        mRxManager.add(s);
    }
}
