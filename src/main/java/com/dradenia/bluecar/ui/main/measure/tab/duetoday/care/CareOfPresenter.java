/*
 * Loads the user list one page at a time, driven by the view's refresh and load-more callbacks,
 * and sends the hand-over request. mPage holds the page in flight, and each response checks it so
 * that results from a replaced request are dropped.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.care;

import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.DminDeliverClientBean;

import rx.Subscriber;

public class CareOfPresenter extends CareOfContract.Presenter {

    private int mPage = 1;

    @Override
    public void onStart() {
        // Loads whatever page mPage holds, which is 1 unless it was changed before start.
        ad_user();
    }

    private void ad_user() {
        // Captures the page this request is for, so a later getFirstPage or getNextPage makes this
        // response stale.
        final int page = mPage;
        mRxManager.add(mModel.ad_user(mPage + "")
                .subscribe(new Subscriber<AdUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page != mPage) {
                            return;
                        }
                        // Steps back after a failed later page so the next load-more asks for it
                        // again; for example, if page 3 fails, mPage returns to 2 and the retry
                        // requests 3.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(AdUserBean adUserBean) {
                        if (page != mPage) {
                            return;
                        }
                        // An empty result ends paging, and the view's list is left unchanged.
                        if (adUserBean.getResult().size() == 0) {
                            mView.setEmpty();
                        } else {
                            mView.setListData(mPage, adUserBean.getResult());
                        }


                    }
                }));
    }

    @Override
    public void getNextPage() {
        mPage++;
        ad_user();
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        ad_user();
    }

    @Override
    public void adminDeliverClient(String client_id, String uid) {
        mRxManager.add(mModel.adminDeliverClient(client_id, uid)
                .subscribe(new Subscriber<DminDeliverClientBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the error has no message, so the toast is
                        // not empty.
                        mView.showToastInfo(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(DminDeliverClientBean dminDeliverClientBean) {
                        mView.showToastInfo(dminDeliverClientBean.getMsg());
                    }
                }));
    }
}
