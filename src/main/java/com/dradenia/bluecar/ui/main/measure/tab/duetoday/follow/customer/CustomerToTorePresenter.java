/*
 * Drives the screen's requests. Each public method subscribes to the matching model Observable
 * with a BaseObserver built around mView and registers the resulting Subscription with mRxManager.
 * On success, the response's result (or, for the update call, its message) is handed to a view
 * method of the same purpose. Server errors go to mView.showDataException, except in
 * getFollowupTime, which drops them. mModel, mView and mRxManager come from the contract's
 * Presenter base and are dereferenced here, so they must be set before any of these methods runs.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer;

import com.example.peng_library.bean.FollowupVisitDataBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;

import java.util.List;

import rx.Subscription;

public class CustomerToTorePresenter extends CustomerToToreContract.Presenter{

    /**
     * Left empty, so no request starts by itself; the view has to call followupVisitData and the
     * list loaders explicitly.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void followupVisitData(String vid) {
        // Here the subscription is added inline, while the list loaders below store it in a local
        // first. Both forms register it with mRxManager in the same way.
        mRxManager.add(mModel.followupVisitData(vid)
                .subscribe(new BaseObserver<BaseResponse<FollowupVisitDataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<FollowupVisitDataBean> response) {
                        // getResult is forwarded unchecked, so whatever it holds, including null,
                        // reaches setData.
                        mView.setData(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                })
        );
    }

    @Override
    public void getTacticsList(String token) {
        // The observer's type parameter must match the model method's return type exactly, since
        // onSuccess receives that typed response and passes its list straight to the view.
        Subscription subscribe = mModel.getTacticsList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetTacticsListBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetTacticsListBean.ResultBean>> response) {
                        mView.getTacticsList(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                });
        // Registering the subscription lets mRxManager hold it alongside the others this presenter
        // has started.
        mRxManager.add(subscribe);
    }

    @Override
    public void getCardataList(String token, String type) {
        Subscription subscribe = mModel.getCardataList(token,type)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> response) {
                        mView.getCardataList(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void getCardataColorList(String token) {
        Subscription subscribe = mModel.getCardataColorList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarColorBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarColorBean.ResultBean>> response) {
                        mView.getCardataColorList(response.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                });
        mRxManager.add(subscribe);
    }

    @Override
    public void followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime) {
        mRxManager.add(mModel.followupVisitUpdata(vid, client_id, level, result, cdid, intention_cartype, ic_id, first_order, ic_cdid, ic_cartype, ic_carcolor, ic_carprice, ic_carip, ic_carid, f_id, f_id2, follow, nexttime, strategy, content, d_id, d_brand, d_cartype, d_shopname, d_content, type, f_wximg, f_wxtime)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView){
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Success shows the response's message text; the String result of this
                        // call is never read.
                        mView.shouToastFollowup(response.getMsg());
                    }

                    @Override
                    public void onServerError(String s) {
                        mView.showDataException(s);
                    }
                }));
    }

    @Override
    public void getFollowupTime(String token) {
        Subscription subscribe = mModel.getFollowupTime(token)
                .subscribe(new BaseObserver<BaseResponse<List<FollowUpTimeBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<FollowUpTimeBean.ResultBean>> listBaseResponse) {
                        mView.getFollowupTime(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String s) {
                    }
                });
        mRxManager.add(subscribe);

    }
}
