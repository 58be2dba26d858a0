/*
 * Tracks the current page and loads it. Responses for a page that is no longer current are
 * dropped. Each response is routed to the view as a page of rows or as an empty signal.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat;

import com.example.peng_library.bean.DefeatBean;

import rx.Subscriber;

public class DefeatPresenter extends DefeatContract.Presenter {

    private int mPage = 1;

    @Override
    public void onStart() {
        getFirstPage();
    }

    @Override
     void defeat() {
        // The requested page is captured so that a late response can be compared with mPage when
        // it arrives.
        final int page = mPage;
        mRxManager.add(mModel.defeat(String.valueOf(page))
                .subscribe(new Subscriber<DefeatBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(DefeatBean defeatBean) {
                        // If a refresh resets mPage to 1 while page 2 is still loading, the page-2
                        // response is ignored here.
                        if (page != mPage) {
                            return;
                        }
                        // An empty list goes to setEmpty, and anything else goes to showDefeat
                        // tagged with its page.
                        if (defeatBean.getResult().getList().size() == 0){
                            mView.setEmpty();
                        }else {
                            mView.showDefeat(page,defeatBean.getResult().getList());
                        }
                    }
                })
        );
    }

    @Override
    public void getNextPage() {
        // The page is advanced before the request, so defeat asks for the following page.
        mPage++;
        defeat();
    }

    @Override
    public void getFirstPage() {
        mPage = 1;
        defeat();
    }
}
