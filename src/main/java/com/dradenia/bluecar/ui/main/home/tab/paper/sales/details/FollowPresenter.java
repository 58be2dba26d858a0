/*
 * Drives the follow-up screen's requests: each method subscribes right away to the model call of
 * the same name through mModel, with a BaseObserver built on mView. On success it hands one part
 * of the BaseResponse to the view method of the same name, on a server error it passes the message
 * to mView.error, and it stores the Subscription in mRxManager. mModel, mView and mRxManager are
 * inherited from FollowContract.Presenter and are dereferenced directly, so they must be set
 * before any request method is called.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;
import com.example.xu_library.bean.PostReceptionPage4;

import java.util.List;

import rx.Subscription;

public class FollowPresenter extends FollowContract.Presenter{
    /**
     * Left empty: nothing is loaded when the presenter starts, so the view has to call the request
     * methods itself.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void reception_page4(String client_id, String rid, String sid, String token, String starttime, String endtime, String result, String level, String nexttime, String follow, String strategy, String content, String cartype, String carcolor, String carprice, String carip, String carid, String vid, String d_brand, String d_cartype, String d_shopname, String d_content, String first_order) {
        // Subscribes at once, passing the twenty-three arguments in the same order they arrived.
        Subscription subscription = mModel.reception_page4(client_id,rid,sid,token,starttime,endtime,result,level,nexttime,follow,strategy,content,cartype,carcolor,carprice,carip,carid,vid,d_brand,d_cartype,d_shopname,d_content,first_order).subscribe(new BaseObserver<BaseResponse<PostReceptionPage4.ResultBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<PostReceptionPage4.ResultBean> resultBeanBaseResponse) {
                // Only the result part of the response reaches the view.
                mView.reception_page4(resultBeanBaseResponse.getResult());
            }

            @Override
            public void onServerError(String message) {
                mView.error(message);
            }
        });
        // mRxManager is the only place the subscription is kept; the local variable goes out of
        // scope at the end of the method.
        mRxManager.add(subscription);
    }

    @Override
    public void apply_through(String token, String client_id) {
        Subscription subscription = mModel.apply_through(token,client_id).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> resultBeanBaseResponse) {
                // Unlike the other handlers this forwards getMsg, not getResult, so the view gets
                // the response's message string rather than its String result.
                mView.apply_through(resultBeanBaseResponse.getMsg());
            }

            @Override
            public void onServerError(String message) {
                // Every handler routes server errors to the same mView.error, so the view cannot
                // tell from the call which request failed.
                mView.error(message);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void getTacticsList(String token) {
        Subscription subscription = mModel.getTacticsList(token).subscribe(new BaseObserver<BaseResponse<List<GetTacticsListBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<GetTacticsListBean.ResultBean>> listBaseResponse) {
                mView.getTacticsList(listBaseResponse.getResult());
            }

            @Override
            public void onServerError(String message) {
                mView.error(message);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void getCardataList(String token, String type) {
        Subscription subscription = mModel.getCardataList(token,type).subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> listBaseResponse) {
                mView.getCardataList(listBaseResponse.getResult());
            }

            @Override
            public void onServerError(String message) {
                mView.error(message);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void getCardataColorList(String token) {
        Subscription subscription = mModel.getCardataColorList(token).subscribe(new BaseObserver<BaseResponse<List<GetCarColorBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<GetCarColorBean.ResultBean>> listBaseResponse) {
                mView.getCardataColorList(listBaseResponse.getResult());
            }

            @Override
            public void onServerError(String message) {
                mView.error(message);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void getFollowupTime(String token) {
        Subscription subscription = mModel.getFollowupTime(token).subscribe(new BaseObserver<BaseResponse<List<FollowUpTimeBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<FollowUpTimeBean.ResultBean>> listBaseResponse) {
                // The list goes to the view as returned, with no null or empty check here, so the
                // view must handle both.
                mView.getFollowupTime(listBaseResponse.getResult());
            }

            @Override
            public void onServerError(String message) {
                mView.error(message);
            }
        });
        mRxManager.add(subscription);
    }


}
