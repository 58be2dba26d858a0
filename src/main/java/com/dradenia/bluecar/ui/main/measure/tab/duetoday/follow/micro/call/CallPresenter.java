/*
 * Connects CallActivity's requests to CallModel's observables and delivers the results back to the
 * view. Each method subscribes to a model observable with a BaseObserver built on mView, passes
 * the result on to a view callback on success, and registers the Subscription with mRxManager.
 * mModel, mView and mRxManager come from CallContrace.Presenter, so they must be set before any of
 * these methods runs. Server errors reach the view only for the detail load and the two submit
 * calls; the four list loaders ignore them.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call;

import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;

import java.util.List;

import rx.Subscription;

/**
 * Has no fields of its own and relies entirely on the state inherited from the base presenter.
 */
public class CallPresenter extends CallContrace.Presenter {

  /**
   * Left empty, so starting the presenter triggers no request; the view must call the load methods
   * itself.
   */
  @Override
  public void onStart() {

  }

  /**
   * Passes the subscription straight to mRxManager.add, rather than storing it in a local first,
   * and hands the response's result to setData.
   */
  @Override
  public void returnVisitDetails(String f_id) {
      mRxManager.add(mModel.returnVisitDetails(f_id)
              .subscribe(new BaseObserver<BaseResponse<ReturnVisitDetailsBean>>(mView) {
                  @Override
                  public void onSuccess(BaseResponse<ReturnVisitDetailsBean> baseResponse) {
                      // Passes getResult() through unchecked, so setData receives whatever the
                      // response contains, null included.
                      mView.setData(baseResponse.getResult());
                  }

              // Shows the server message through showDataException, so a failed detail load is
              // visible to the user.
              @Override
              public void onServerError(String msg) {
                  mView.showDataException(msg);
              }
          }));
  }

    /**
     * Loads the strategy options; success hands the list to the view's getTacticsList callback,
     * which shares this method's name.
     */
    @Override
    public void getTacticsList(String token) {
        Subscription subscription = mModel.getTacticsList(token)
                .subscribe(new BaseObserver<BaseResponse<List<GetTacticsListBean.ResultBean>>>(mView) {
                    // Has an empty body, so on a server error the view gets no callback and the
                    // strategy list simply stays as it was.
                    @Override
                    public void onServerError(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GetTacticsListBean.ResultBean>> baseResponse) {
                        mView.getTacticsList(baseResponse.getResult());
                    }
                });
        // Registering the subscription with mRxManager keeps it under the presenter's management
        // along with the others.
        mRxManager.add(subscription);
    }
    /**
     * Forwards type unchanged to the model, and on success delivers the car type list to the view;
     * server errors are ignored here too.
     */
    @Override
    public void getCardataList(String token, String type) {
        Subscription subscription = mModel.getCardataList(token, type)
                .subscribe(new BaseObserver<BaseResponse<List<GetCarTypeListBean.ResultBean>>>(mView) {
                    @Override
                    public void onServerError(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GetCarTypeListBean.ResultBean>> baseResponse) {
                        mView.getCardataList(baseResponse.getResult());
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * Delivers the colour list to getCardataColorList on success and ignores server errors, like
     * the other list loaders.
     */
    @Override
    public void getCardataColorList(String token) {
        Subscription subscription = mModel.getCardataColorList(token)
            .subscribe(new BaseObserver<BaseResponse<List<GetCarColorBean.ResultBean>>>(mView) {
                @Override
                public void onServerError(String msg) {

                }

                @Override
                public void onSuccess(BaseResponse<List<GetCarColorBean.ResultBean>> baseResponse) {
                    mView.getCardataColorList(baseResponse.getResult());
                }
            });
        mRxManager.add(subscription);
    }

    /**
     * Submits a new follow-up record; the 23 arguments go to the model in the same order they
     * arrive.
     */
    @Override
    public void followupPost(String token, String f_id, String client_id, String f_mstarttime, String f_mendtime, String f_wximg, String f_wxtime, String result, String level, String nexttime, String follow, String strategy, String content, String cdid, String cartype, String carcolor, String carprice, String carip, String carid, String d_brand, String d_cartype, String d_shopname, String d_content) {
        Subscription subscription = mModel.followupPost(token, f_id, client_id, f_mstarttime, f_mendtime, f_wximg, f_wxtime, result, level, nexttime, follow, strategy, content, cdid, cartype, carcolor, carprice, carip, carid, d_brand, d_cartype, d_shopname, d_content)
                .subscribe(new BaseObserver<BaseResponse<PostReceptionPage4.ResultBean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<PostReceptionPage4.ResultBean> baseResponse) {
                          // Hands the PostReceptionPage4 result object to the view rather than a
                          // message string, unlike followupVisitUpdata.
                          mView.showToastSuccess(baseResponse.getResult());
                    }

                     @Override
                     public void onServerError(String msg) {
                         mView.showDataException(msg);
                     }
                });

        mRxManager.add(subscription);

    }

    /**
     * Submits an update to an existing visit; 28 positional Strings go to the model unchanged.
     */
    @Override
    public void followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime) {
     mRxManager.add(mModel.followupVisitUpdata(vid, client_id, level, result, cdid, intention_cartype, ic_id, first_order, ic_cdid, ic_cartype, ic_carcolor, ic_carprice, ic_carip, ic_carid, f_id, f_id2, follow, nexttime, strategy, content, d_id, d_brand, d_cartype, d_shopname, d_content, type,f_wximg,f_wxtime)
         .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

             @Override
             public void onSuccess(BaseResponse<String> baseResponse) {
                 // Passes getMsg() instead of getResult(), so the view shows the server's message
                 // text even though the payload is itself a String.
                 mView.shouToastFollowup(baseResponse.getMsg());
             }

             @Override
             public void onServerError(String msg) {
                 mView.showDataException(msg);
             }
         }));
    }

    /**
     * Loads the follow-up time options, and on success passes the list to the view's
     * getFollowupTime.
     */
    @Override
    public void getFollowupTime(String token) {
        Subscription subscription = mModel.getFollowupTime(token)
            .subscribe(new BaseObserver<BaseResponse<List<FollowUpTimeBean.ResultBean>>>(mView) {
                // Left empty, so if the server rejects this request, no time options reach the
                // view and no error is shown.
                @Override
                public void onServerError(String msg) {

                }

                @Override
                public void onSuccess(BaseResponse<List<FollowUpTimeBean.ResultBean>> baseResponse) {
                    mView.getFollowupTime(baseResponse.getResult());
                }
          });
        mRxManager.add(subscription);
    }
}
