/*
 * Keeps the current page number and turns each request's result into view callbacks. getFirstPage
 * resets the number to 1, getNextPage adds one, and both start a request whose subscription goes
 * into mRxManager. Only the result for the newest page number reaches the view.
 */
package com.dradenia.bluecar.ui.main.mine.app;

import com.example.peng_library.bean.ApplicationBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

public class ApplyPresenter extends ApplyContract.Presenter {

    /**
     * Page most recently requested; onStart loads it, so the first request is always page 1.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        application(mPage);
    }

    @Override
    public void getNextPage() {
        // The counter moves on before the request, and its result is used only while mPage still
        // holds this value.
        mPage += 1;
        application(mPage);
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        application(mPage);
    }

    private void application(int page) {
        mRxManager.add(mModel
                .application(String.valueOf(page))
                .subscribe(new BaseObserver<BaseResponse<ArrayList<ApplicationBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ApplicationBean>> response) {
                        // Drops results that are out of date: if page 2 is still pending when a
                        // refresh resets mPage to 1, the late page-2 result is ignored and is not
                        // appended after the fresh page-1 rows.
                        if (page != mPage) {
                            return;
                        }
                        // An empty later page goes to setEmpty rather than setListData, so the rows
                        // already shown stay in place; an empty first page clears them.
                        if (response.getResult().size() == 0) {
                            if (page == 1) {
                                mView.setListData(page, response.getResult());
                            }
                            mView.setEmpty();
                        } else {
                            mView.setListData(page, response.getResult());
                        }
                    }

                    @Override
                    public void onServerError(String message) {
                        mView.showDataException(message);
                    }
                })
        );
    }
}
