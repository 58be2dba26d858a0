/*
 * Loads pages of the advisor recordings list and delivers them to the view. A single page counter
 * is set to 1 by getFirstPage and incremented by getNextPage before each request. fineSound sends
 * empty pages to setEmpty, other pages to setListData with their number, and errors to
 * showDataException.
 */
package com.dradenia.bluecar.ui.main.mine.rec.zg;

import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

public class ZgMeLuYinPresenter extends ZgMeLuYinContract.Presenter {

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

    /**
     * The mPage parameter shadows the field, so it keeps the number this request was made for.
     */
    private void fineSound(int mPage, String uid, String starttime, String endtime) {
        mRxManager.add(mModel.fineSound(String.valueOf(mPage),uid,starttime,endtime).subscribe(new BaseObserver<BaseResponse<ArrayList<FineSoundBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<FineSoundBean>> response) {
                // Ignores a reply whose page is no longer current, for example page 2 arriving
                // after a pull-to-refresh has reset the counter to 1.
                if (mPage != ZgMeLuYinPresenter.this.mPage) {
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
