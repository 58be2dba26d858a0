/*
 * Loads points for the token from MUtils and turns each successful reply into two view calls: the
 * whole PointBean for the balance, then its list with the page number. Subscriptions go into
 * mRxManager, and server errors go to showDataException.
 */
package com.dradenia.bluecar.ui.main.mine.gra;

import com.example.peng_library.bean.PointBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.dradenia.bluecar.widget.MUtils;

public class IntegralPresenter extends IntegralContract.Presenter {

    /**
     * Starts at 1. getFirstPage resets it.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        // The first load passes page 1, so the view replaces its list.
        point(mPage);
    }

    private void point(int mPage) {
        mRxManager.add(mModel.point(MUtils.getToken()).subscribe(new BaseObserver<BaseResponse<PointBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<PointBean> response) {
                mView.savePointSuccess(response.getResult());
                // The page passed in is always 1, because mPage is only ever set to 1, so every
                // reply replaces the view's list rather than appending to it.
                mView.savePointListSuccess(mPage, response.getResult().getList());
            }

            @Override
            public void onServerError(String s) {
                mView.showDataException(s);
            }
        }));
    }

    @Override
    public void getNextPage() {
        // The point call sends no page: its one reply holds every record, so there is no next page.
        mView.setEmpty();
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        point(mPage);
    }
}
