/*
 * Keeps the current page number and turns first-page and next-page calls into model requests. Each
 * reply reaches the view as rows, as an empty signal or as an error message, but only if it
 * answers the page that is still current.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.rate;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

public class ChengJiaoRatePresenter extends ChengJiaoRateContract.Presenter {
    /**
     * Starts at 1. getFirstPage resets it to 1 and getNextPage raises it before the request is
     * sent.
     */
    private int mPage = 1;

    @Override
    public void onStart() {

    }

    @Override
    public void getNextPage(String type) {
        mPage++;
        adminPersonals(mPage ,type);
    }

    @Override
    public void getFirstPage(String type) {
        mPage = 1;
        adminPersonals(mPage,type);
    }

    private void adminPersonals(final int page, String type) {
        mRxManager.add(mModel.adminPersonals(type,String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                // Drops a stale reply. If page 3 was requested and a refresh then reset mPage to
                // 1, the page-3 reply arrives with 3 != 1 and is ignored.
                if (page != mPage) {
                    return;
                }
                if (response.getResult().size() == 0){
                    mView.setEmpty();
                }else {
                    mView.setListData(page,response.getResult());
                }
            }

            @Override
            public void onServerError(String msg) {
                mView.showDataException(msg);
            }
        }));
    }
}
