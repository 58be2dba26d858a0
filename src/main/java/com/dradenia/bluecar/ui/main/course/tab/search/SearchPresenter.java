/*
 * Holds the current keyword, type and page, and loads client pages for the search view. setkeyword
 * and getFirstPage restart at page 1, and getNextPage moves on to the next page. Each request
 * reads the session and user id from the stored login info.
 */
package com.dradenia.bluecar.ui.main.course.tab.search;

import com.example.peng_library.bean.MineApplicationBean;
import com.example.peng_library.utils.LocalDataManager;

import rx.Subscriber;

public class SearchPresenter extends SearchContract.Presenter {
    /**
     * Page last requested. Replies for any other page are dropped.
     */
    public int page = 1;
    private String name = "";
    private String type = "";

    @Override
    public void onStart() {
        getFirstPage();
    }

    /**
     * Keeps the keyword and type so that refresh and load-more repeat the same search.
     */
    @Override
    void setkeyword(String name, String type) {
        this.name = name;
        page = 1;
        this.type = type;
        getList(name, page, type);
    }

    @Override
    void getNextPage() {
        page++;
        getList(name, page, type);
    }

    @Override
    void getFirstPage() {
        page = 1;
        getList(name, page, type);
    }

    /**
     * The page parameter shadows the field, so the callbacks compare it with
     * SearchPresenter.this.page. A page 2 reply that arrives after a new search has set the field
     * to 1 is ignored, and so is a page 2 error.
     */
    private void getList(String name, int page, String type) {
        mRxManager.add(mModel.client(LocalDataManager.getInstance().getLoginInfo().getSid(),
                LocalDataManager.getInstance().getLoginInfo().getId(), name, String.valueOf(page), type)
                .subscribe(new Subscriber<MineApplicationBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page != SearchPresenter.this.page) {
                            return;
                        }
                        // Stops the spinner and ends load-more; a refresh or search starts again at page 1.
                        mView.setData(page, null);
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(MineApplicationBean mineApplicationBean) {
                        if (page != SearchPresenter.this.page) {
                            return;
                        }
                        mView.setData(page, mineApplicationBean);
                    }

                }));
    }
}
