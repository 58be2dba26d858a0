/*
 * Keeps the page counter for the message list and turns view requests into Model calls.
 * getFirstPage resets the counter to 1 and getNextPage increments it; both then call appmsg.
 * appmsg sends an empty page to setEmpty and any other page to setAppMsgData. through sends a
 * transfer decision and passes the reply's message, or the error text, to showToastMsg.
 */
package com.dradenia.bluecar.ui.main.mine.cau;

import com.example.peng_library.bean.AppmsgBean;
import com.example.peng_library.bean.ThrouBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Subscriber;

public class CautionPresenter extends CautionContract.Presenter {

    /**
     * The number of the most recently requested page; replies for any other page are ignored.
     */
    private int page = 1;

    @Override
    public void onStart() {
        // Requests the current page, not page 1.
        appmsg(page);
    }
    @Override
    public void getFirstPage() {
        page = 1;
        appmsg(page);
    }



    @Override
    public void through(String pid, String mes_type) {
        mRxManager.add(mModel.through(pid, mes_type).subscribe(new Subscriber<ThrouBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the Throwable has no message, so showToastMsg, which
                // calls equals on its argument, gets non-null text.
                mView.showToastMsg(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(ThrouBean throuBean) {
                mView.showToastMsg(throuBean.getMsg());
            }
        }));
    }

    @Override
    public void getNextPage() {
        page++;
        appmsg(page);

    }

    private void appmsg(int page) {
        mRxManager.add(mModel.appmsg(MUtils.getToken(), String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AppmsgBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AppmsgBean>> response) {
                // Drops stale replies. Suppose a next-page request for page 3 is in flight when a
                // refresh resets the counter to 1. The page 3 reply then carries 3, which does not
                // equal 1, so it is discarded.
                if (page != CautionPresenter.this.page) {
                    return;
                }
                // getResult must be non-null here, since its size is read directly.
                if (response.getResult().size()==0){
                    mView.setEmpty();
                }else {
                    mView.setAppMsgData(page,response.getResult());
                }
            }

            @Override
            public void onServerError(String message) {
                mView.showDataException(message);
            }
        }));
    }


}
