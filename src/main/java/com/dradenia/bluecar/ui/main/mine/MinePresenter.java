/*
 * Fills the profile tab from five requests started one after another in onStart, none of which
 * waits for another. Each subscription is handed to mRxManager from BasePresenter. messige,
 * reserve and getStaffRestTime use BaseObserver, which takes the view, and pass server errors to
 * showDataException. noRead and personals use a plain Subscriber that takes the bean directly, and
 * their onError does nothing. Each success callback updates only its own part of the view, so
 * results can land in any order.
 */
package com.dradenia.bluecar.ui.main.mine;

import com.example.peng_library.bean.NoReadBean;
import com.example.peng_library.bean.PersonalsBean;
import com.example.peng_library.bean.UserInfoBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.ReserveBean;
import com.dradenia.bluecar.widget.MUtils;

import java.util.List;

import rx.Subscriber;

/**
 * Loads everything the profile tab shows; MineFragment calls onStart on every resume and on the
 * "update" event.
 */
public class MinePresenter extends MineContract.Presenter {

    @Override
    public void onStart() {
        // The token is read fresh from MUtils in each request, so a re-run of onStart uses
        // whatever token is current.
        messige();
        noRead();
        personals();
        reserve();
        getStaffRestTime();
    }

    private void messige() {
        // BaseObserver receives the whole BaseResponse; onSuccess unwraps it with getResult before
        // calling the view.
        mRxManager.add(mModel.messige(MUtils.getToken()).subscribe(new BaseObserver<BaseResponse<UserInfoBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> response) {
                mView.userInfo(response.getResult());
            }

            @Override
            public void onServerError(String msg) {
                mView.showDataException(msg);
            }
        }));
    }

    private void noRead() {
        // noRead's Observable emits NoReadBean itself, so a plain Subscriber is used and onNext
        // passes the bean straight through.
        mRxManager.add(mModel.noRead(MUtils.getToken()).subscribe(new Subscriber<NoReadBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NoReadBean noReadBean) {
                mView.noread(noReadBean);
            }
        }));
    }

    private void personals() {
        // Same pattern as noRead: unwrapped bean, plain Subscriber, empty onError and onCompleted.
        mRxManager.add(mModel.personals(MUtils.getToken()).subscribe(new Subscriber<PersonalsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PersonalsBean personalsBean) {
                mView.setPersonalsData(personalsBean);
            }
        }));
    }

    private void reserve() {
        // The reservation list comes out of BaseResponse; a server error message goes to
        // showDataException.
        mRxManager.add(mModel.reserve(MUtils.getToken()).subscribe(new BaseObserver<BaseResponse<List<ReserveBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<ReserveBean.ResultBean>> response) {
                mView.reserve(response.getResult());
            }

            @Override
            public void onServerError(String msg) {
                mView.showDataException(msg);
            }
        }));
    }

    private void getStaffRestTime() {
        // Shares ReserveBean.ResultBean with reserve but fills the view's separate
        // getStaffRestTime callback.
        mRxManager.add(mModel.getStaffRestTime(MUtils.getToken()).subscribe(new BaseObserver<BaseResponse<List<ReserveBean.ResultBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<ReserveBean.ResultBean>> response) {
                mView.getStaffRestTime(response.getResult());
            }

            @Override
            public void onServerError(String msg) {
                mView.showDataException(msg);
            }
        }));
    }
}
