/*
 * Starts the three schedule requests and hands each successful response's getResult list to the
 * view method of the same name. onStart launches reserve and getStaffRestTime, whose results the
 * view merges into its calendar marks. The activity calls time_mark with a whole-day range
 * whenever it resumes or a day is picked. Every subscription is added to mRxManager from
 * BasePresenter. Server errors from time_mark are only logged under the tag "time_mark"; for the
 * other two they are dropped, so the calendar keeps the marks it already has.
 */
package com.dradenia.bluecar.ui.main.mine.sch;

import android.util.Log;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.ReserveBean;
import com.dradenia.bluecar.widget.MUtils;

import java.util.List;

import rx.Subscription;

public class SchedulePresenter extends ScheduleContract.Presenter {

    @Override
    public void onStart() {
        // The results of these two calls go to the view's reserve and getStaffRestTime, which add
        // them to the calendar marks that initView built from the intent lists.
        reserve(MUtils.getToken());
        getStaffRestTime(MUtils.getToken());
    }

    @Override
    public void time_mark(String token, String startT, String endT) {
        Subscription subscription =
                mModel.time_mark(token,startT,endT).subscribe(
                        new BaseObserver<BaseResponse<List<AppointMentBean.ResultBean.ResBean>>>(
                                mView) {
                            @Override
                            public void onSuccess(
                                    BaseResponse<List<AppointMentBean.ResultBean.ResBean>>
                                            response) {
                                // The result list goes straight to the view, which replaces its
                                // list adapter with it.
                                mView.time_mark(response.getResult());
                            }

                            @Override
                            public void onServerError(String response) {
                                Log.d("time_mark", response);
                            }
                        });
        mRxManager.add(subscription);
    }

    @Override
    public void reserve(String token) {
        Subscription subscription =
                mModel.reserve(token).subscribe(new BaseObserver<BaseResponse<List<ReserveBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReserveBean.ResultBean>> response) {
                        // The view puts these days over any rest mark with the same key.
                        mView.reserve(response.getResult());
                    }

                    @Override
                    public void onServerError(String response) {

                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void getStaffRestTime(String token) {
        Subscription subscription =
                mModel.getStaffRestTime(token).subscribe(new BaseObserver<BaseResponse<List<ReserveBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReserveBean.ResultBean>> response) {
                        // The view adds these rest days only where no mark exists yet.
                        mView.getStaffRestTime(response.getResult());
                    }

                    @Override
                    public void onServerError(String response) {

                    }
                });
        mRxManager.add(subscription);
    }
}
