/*
 * Drives paging for the recordings list. The fragment asks for the first or next page, sound
 * fetches it through the model, and the result returns to the view as list data, an empty signal
 * or an error. mPage holds the current page and is also used to drop replies to requests that a
 * newer one has replaced.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.SchedulingBean;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;

import rx.Subscription;

/**
 * description：录音
 */

public class MeLuYinPresenter extends MeLuYinFragContract.Presenter {

    /**
     * Page number most recently requested; getFirstPage resets it to 1, and getNextPage raises it
     * before requesting.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        // Uses the same uid "0" and empty time bounds that the fragment sends on refresh.
        getFirstPage("0", "", "");

        arrange_list(MUtils.getToken());
    }

    @Override
    public void getNextPage(String uid, String starttime, String endtime) {
        mPage++;
        sound(mPage, uid, starttime, endtime);
    }

    @Override
    public void getFirstPage(String uid, String starttime, String endtime) {
        mPage = 1;
        sound(mPage, uid, starttime, endtime);
    }

    private void sound(int page, String uid, String starttime, String endtime) {
        mRxManager.add(mModel.sound(String.valueOf(page), uid, starttime, endtime)
                .subscribe(new BaseObserver<BaseResponse<ArrayList<MineFineSoundBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MineFineSoundBean>> response) {
                        // Drops late replies: if page 2 is still loading when a refresh sets mPage
                        // to 1, the page 2 data is ignored.
                        if (page != mPage) {
                            return;
                        }
                        // An empty page goes to setEmpty, which ends paging, instead of being
                        // passed on as list data.
                        if (response.getResult().size() == 0) {
                            mView.setEmpty();
                        } else {
                            mView.setListData(page, response.getResult());
                        }
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }

                }));
    }

    @Override
    public void arrange_list(String token) {
        Subscription rxSubscription = mModel.arrange_list(token)
                .subscribe(new BaseObserver<BaseResponse<SchedulingBean.ResultBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<SchedulingBean.ResultBean> response) {

                        mView.arrange_list(response.getResult());
                    }

                    // Server errors from this request are not passed to the view.
                    @Override
                    public void onServerError(String msg) {

                    }
                });
        mRxManager.add(rxSubscription);
    }

}
