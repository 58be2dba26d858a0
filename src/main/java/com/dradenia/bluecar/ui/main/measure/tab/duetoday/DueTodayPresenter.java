/*
 * Fetches the list one page at a time and passes each answer to the view. mPage holds the page
 * most recently requested. Each subscriber compares its own page with it and drops any answer that
 * is no longer current. A failure moves the counter back by one, so the next request asks for the
 * same page.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday;

import com.example.peng_library.bean.DataAllBean;

import rx.Subscriber;

public class DueTodayPresenter extends DueTodayContract.Presenter {
    private int mPage;

    @Override
    public void onStart() {
        // mPage starts at 0, so this first call asks for page 1.
        getNextPage();
    }

    public void dateAll(int mPage) {
        mRxManager.add(mModel.dateAll(String.valueOf(mPage)).subscribe(new Subscriber<DataAllBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The parameter shadows the field. If a refresh resets the field to 1 while a
                // request for page 3 is pending, the page 3 answer is ignored.
                if (mPage != DueTodayPresenter.this.mPage) {
                    return;
                }
                DueTodayPresenter.this.mPage = mPage - 1;
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(DataAllBean dataAllBean) {
                if (mPage != DueTodayPresenter.this.mPage) {
                    return;
                }
                // An empty page goes to setEmpty, which the view handles differently for a first
                // page and a later one.
                if (dataAllBean.getResult().getList().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.showDataAllBean(mPage,dataAllBean.getResult());
                }
            }
        }));
    }

    @Override
    public void getNextPage() {
        mPage++;
        dateAll(mPage);
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        dateAll(mPage);
    }
}
