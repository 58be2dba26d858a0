/*
 * Loads a paged user list for the zj screen and sends a chosen user with push data to the server.
 * mPage holds the current page: getFirstPage resets it to 1, getNextPage increments it, and both
 * then call ad_user, which reports the page it requested back to the view. Start and
 * pull-to-refresh both lead to page 1.
 */
package com.dradenia.bluecar.ui.push.zj;

import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.CameraFifteenSecondBean;

import rx.Subscriber;

public class Presenter extends ZjContract.Presenter {

    /**
     * One-based page counter, advanced before the request for that page is sent.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        getFirstPage();
    }

    @Override
    public void getNextPage() {
        // Example: once page 1 has loaded, a load-more sets mPage to 2 and requests "2".
        mPage++;
        ad_user();
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        ad_user();
    }

    @Override
    public void cameraFifteenSecond(String push_data, String uid) {
        // Any reply sends the view off this screen; the bean's contents are not read here.
        mRxManager.add(mModel.cameraFifteenSecond(push_data, uid).subscribe(new Subscriber<CameraFifteenSecondBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CameraFifteenSecondBean cameraFifteenSecondBean) {
                mView.setData(cameraFifteenSecondBean);
            }
        }));
    }

    private void ad_user() {
        // Captured so the callback reports the page this request asked for, even if mPage changes
        // before the reply arrives.
        final int page = mPage;
        mRxManager.add(mModel.ad_user(String.valueOf(page)).subscribe(new Subscriber<AdUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Passes the message to the view, which stops refreshing and ends load-more.
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(AdUserBean adUserBean) {
                // An empty result ends paging through setEmpty; getResult() must not be null here.
                if (adUserBean.getResult().size() == 0) {
                    mView.setEmpty();
                } else {
                    // The requested page is passed along so the view replaces the list on page 1 and
                    // appends on later pages.
                    mView.setListData(page, adUserBean.getResult());
                }
            }
        }));
    }
}
