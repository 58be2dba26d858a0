package com.dradenia.bluecar.ui.main.measure;

import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AllCarBean;

import java.util.List;

import rx.Subscription;

/**
 * Every subscription is added to mRxManager so it shares that manager's lifetime. A server-side
 * failure of the car list is shown; one of issueProject leaves the view unchanged, and no popup is
 * dismissed.
 */
public class MeasurementTestPresenter extends MeasurementTestContract.Presenter {

    @Override
    public void onStart() {
    }

    //获取所有的车辆信息
    @Override
    public void getCardataList2(String token) {
        Subscription subscription = mModel.getCardataList2(token)
                .subscribe(new BaseObserver<BaseResponse<List<AllCarBean.ResultBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<AllCarBean.ResultBean>> response) {
                        // The result is passed through unchecked.
                        mView.getCardataList2(response.getResult());
                    }

                    @Override
                    public void onServerError(String error) {
                        mView.showDataException(error);
                    }
                });
        mRxManager.add(subscription);
    }

    //下发项目
    @Override
    public void issueProject(String token, String cdid, String type, String nexttime) {
        Subscription subscription = mModel.issueProject(token, cdid, type, nexttime)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only the message text is forwarded. The view shows it and dismisses the
                        // current popup.
                        mView.issueProject(response.getMsg());
                    }

                    @Override
                    public void onServerError(String error) {

                    }
                });
        mRxManager.add(subscription);
    }

}
