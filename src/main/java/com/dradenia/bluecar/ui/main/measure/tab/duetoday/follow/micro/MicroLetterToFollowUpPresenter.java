/*
 * Runs the follow-up screen's requests and routes the results to the view. Each public method
 * subscribes to the matching model Observable with a BaseObserver built on mView, passes the
 * unwrapped result to a view callback on success, and adds the Subscription to mRxManager. The
 * details, post, upload, visit-update and follow-up-time calls report server errors through
 * showDataException. The tactics, car type and car color calls drop them with no callback. mModel,
 * mView and mRxManager come from the Contract.Presenter base and must be set before any method
 * here runs.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro;

import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscription;

public class MicroLetterToFollowUpPresenter extends MicroLetterToFollowUpContract.Presenter {


    @Override
    public void returnVisitDetails(String f_id) {
        // The Subscription goes straight into mRxManager. On success only getResult() reaches
        // setData, and the response message is not used.
        mRxManager.add(
                mModel.returnVisitDetails(f_id).subscribe(new BaseObserver<BaseResponse<ReturnVisitDetailsBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ReturnVisitDetailsBean> response) {
                        mView.setData(response.getResult());
                    }

                    @Override
                    public void onServerError(String resultMsg) {
                        mView.showDataException(resultMsg);
                    }
                }));
    }

    @Override
    public void getTacticsList(String token) {
        Subscription rxSubscription = mModel.getTacticsList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetTacticsListBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GetTacticsListBean.ResultBean>> resultBeanBaseResponse) {
                        mView.getTacticsList(resultBeanBaseResponse.getResult());
                    }

                    // Empty on purpose or not, a server error here produces no view callback, so
                    // the view is not told the tactics list failed.
                    @Override
                    public void onServerError(String resultMsg) {

                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void getCardataList(String token, String type) {
        Subscription rxSubscription = mModel.getCardataList(token,type)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
                    // The car type list reaches the view only on success.
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> resultBeanBaseResponse) {
                        mView.getCardataList(resultBeanBaseResponse.getResult());
                    }

                    // A server error here gives the view no callback, so its car type data stays
                    // as it was.
                    @Override
                    public void onServerError(String resultMsg) {

                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void getCardataColorList(String token) {
        Subscription rxSubscription = mModel.getCardataColorList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarColorBean.ResultBean>>>(mView) {
                    // As with getCardataList, the color list reaches the view only on success.
                    @Override
                    public void onSuccess(BaseResponse<List<GetCarColorBean.ResultBean>> resultBeanBaseResponse) {
                        mView.getCardataColorList(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String resultMsg) {

                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void followupPost(String token, String f_id, String client_id, String f_mstarttime, String f_mendtime, String f_wximg, String f_wxtime, String result, String level, String nexttime, String follow, String strategy, String content, String cdid, String cartype, String carcolor, String carprice, String carip, String carid, String d_brand, String d_cartype, String d_shopname, String d_content) {
        // The arguments go to the model in the same order as this method's signature. The model
        // forwards them to the endpoint in that order too.
        Subscription rxSubscription = mModel.followupPost(token,f_id,client_id,f_mstarttime,f_mendtime,f_wximg,f_wxtime,result,level,nexttime,follow,strategy,content,cdid,cartype,carcolor,carprice,carip,carid,d_brand,d_cartype,d_shopname,d_content)
                .subscribe(new BaseObserver<BaseResponse<PostReceptionPage4.ResultBean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<PostReceptionPage4.ResultBean> resultBeanBaseResponse) {
                        // The ResultBean itself, not the response message, is what
                        // showToastSuccess receives.
                        mView.showToastSuccess(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String resultMsg) {
                        mView.showDataException(resultMsg);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void upload(List<MultipartBody.Part> file) {
        Subscription rxSubscription = mModel.upload(file)
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    // The uploaded file list reaches the view only on success. A failed upload
                    // is reported to the view through showDataException.
                    @Override
                    public void onSuccess(BaseResponse<List<String>> resultBeanBaseResponse) {
                        mView.upload(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String resultMsg) {
                        mView.showDataException(resultMsg);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime) {
        // Like returnVisitDetails, the Subscription is added inline rather than through a local
        // variable. Both forms register it with mRxManager the same way.
        mRxManager.add(
                mModel.followupVisitUpdata(vid, client_id, level,result,cdid,intention_cartype,ic_id,first_order,ic_cdid,ic_cartype,ic_carcolor,ic_carprice, ic_carip, ic_carid,f_id, f_id2,follow,nexttime,strategy, content, d_id, d_brand, d_cartype, d_shopname, d_content, type, f_wximg, f_wxtime).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // This is the only success handler here that passes getMsg() instead of
                        // getResult(). The String result of this response is not used.
                        mView.shouToastFollowup(response.getMsg());
                    }

                    @Override
                    public void onServerError(String resultMsg) {
                        mView.showDataException(resultMsg);
                    }
                }));
    }

    @Override
    public void getFollowupTime(String token) {
        Subscription rxSubscription = mModel.getFollowupTime(token)
                .subscribe(new BaseObserver<BaseResponse<List<FollowUpTimeBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<FollowUpTimeBean.ResultBean>> resultBeanBaseResponse) {
                        // The follow-up time list goes to the view unchanged. A server error goes
                        // to showDataException, unlike the other list loaders above.
                        mView.getFollowupTime(resultBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String resultMsg) {
                        mView.showDataException(resultMsg);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * Does nothing, so no request starts from here. Each loader runs only when the view calls it.
     */
    @Override
    public void onStart() {
    }
}
