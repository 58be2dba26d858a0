/*
 * Loads the low-intent list one page at a time and sends each result, or an empty signal, to the
 * view.
 */
package com.dradenia.bluecar.ui.main.course.tab.lowInterest;

import com.example.peng_library.bean.LowIntentBean;

import rx.Subscriber;

public class LowInterestPresenter extends LowInterestContract.Presenter {

    /**
     * Page last requested. getFirstPage resets it to 1, and getNextPage adds one before each
     * request.
     */
    private int mPage = 1;

    @Override
    public void onStart() {
        getFirstPage();
    }

    @Override
    public void lowIntent() {
        // Captures the page at request time so onNext can drop a reply that a newer request has
        // overtaken. For example, a page 2 reply that arrives after a refresh reset mPage to 1 is
        // ignored.
        final int page = mPage;
        mRxManager.add(mModel.lowIntent(String.valueOf(page))
                .subscribe(new Subscriber<LowIntentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(LowIntentBean lowIntentBean) {
                        if (page != mPage) {
                            return;
                        }
                        // An empty list goes to setEmpty, and the view then uses its spinner state
                        // to decide whether to clear rows.
                        if (lowIntentBean.getResult().getList().size() == 0) {
                            mView.setEmpty();
                        } else {
                            mView.showLowLowIntentBeanData(page, lowIntentBean.getResult().getList());
                        }
                    }
                })
        );
    }

    @Override
    public void getNextPage() {
        mPage++;
        lowIntent();
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        lowIntent();
    }
}
