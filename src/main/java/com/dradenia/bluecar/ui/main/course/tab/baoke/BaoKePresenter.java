package com.dradenia.bluecar.ui.main.course.tab.baoke;

import com.example.peng_library.bean.SaveClientBean;

import rx.Subscriber;

public class BaoKePresenter extends BaoKeContract.Presenter {
    /**
     * The 1-based page number is shared by first-page and next-page requests. onNext reports the
     * page that its own request asked for, and drops a reply whose page is no longer current.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        getFirstPage();
    }

    private void saveClient() {
        final int page = mPage;
        mRxManager.add(mModel.saveClient(String.valueOf(page)).subscribe(new Subscriber<SaveClientBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(SaveClientBean saveClientBean) {
                if (page != mPage) {
                    return;
                }
                // An empty list goes to setEmpty instead, so showSaveClient never receives an
                // empty list from here.
                if (saveClientBean.getResult().getList().size() == 0) {
                    mView.setEmpty();
                } else
                    mView.showSaveClient(page, saveClientBean.getResult().getList());

            }
        }));
    }

    @Override
    public void getNextPage() {
        // Advanced before the request so the following page is fetched.
        mPage++;
        saveClient();
    }

    @Override
    public void getFirstPage() {
        mPage = 1;saveClient();
    }
}
