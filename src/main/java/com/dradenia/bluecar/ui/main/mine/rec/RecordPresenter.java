/*
 * Requests pages of recordings from the model and passes each reply to the view. getFirstPage
 * resets the shared page counter to 1 and getNextPage advances it, and both call fineSound with
 * that number. An empty page goes to setEmpty, a non-empty one to setListData, and a server error
 * to showDataException. onStart loads page 1 with uid "0" and blank times.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

public class RecordPresenter extends RecordContract.Presenter {

    private int mPage=1;

    @Override
    public void onStart() {
        getFirstPage("0","","");
    }

    @Override
    public void getNextPage(String uid, String starttime, String endtime) {
        mPage++;
        fineSound(mPage,uid,starttime,endtime);
    }

    @Override
    public void getFirstPage(String uid, String starttime, String endtime) {
        mPage=1;
        fineSound(mPage,uid,starttime,endtime);
    }

    private void fineSound(int mPage, String uid, String starttime, String endtime) {
        mRxManager.add(mModel.fineSound(String.valueOf(mPage),uid,starttime,endtime).subscribe(new BaseObserver<BaseResponse<ArrayList<FineSoundBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<FineSoundBean>> response) {
                // Drops stale replies. If a refresh resets the counter to 1 while page 3 is
                // loading, page 3's reply no longer matches and is ignored.
                if (mPage != RecordPresenter.this.mPage) {
                    return;
                }
                if (response.getResult().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.setListData(mPage, response.getResult());
                }
            }
            @Override
            public void onServerError(String s) {
                mView.showDataException(s);
            }
        }));
    }
}
