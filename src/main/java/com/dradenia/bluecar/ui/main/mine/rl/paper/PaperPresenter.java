/*
 * Turns page requests from the view into model calls and routes each response back to the view. A
 * single mPage counter is shared by both lists: getFirstPage resets it, getNextPage increments it
 * before the call, and every response checks its own page against mPage so only the latest request
 * reaches the view. Non-empty pages go to setListData or setData, empty ones to setEmpty, and
 * failures to showDataException.
 */
package com.dradenia.bluecar.ui.main.mine.rl.paper;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientStylesBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class PaperPresenter extends PaperContract.Presenter {
    /**
     * Page of the most recent request; it starts at 1.
     */
    private int mPage = 1;


    @Override
    public void onStart() {

    }

    @Override
    public void getFirstPage(String identity, String type, String uid) {
        mPage = 1;
        switch (identity) {
            case "主管":
                adminPersonals(mPage, type);
                break;
            case "顾问":
                clientStyles(mPage, uid);
                break;
        }

    }


    @Override
    public void getNextPage(String identity, String type, String uid) {
        switch (identity) {
            case "主管":
                // Pre-increment keeps the request and mPage in step: after page 2 the next call
                // asks for page 3.
                adminPersonals(++mPage, type);
                break;
            case "顾问":
                clientStyles(++mPage, uid);
                break;
        }


    }

    private void adminPersonals(int page, String type) {
        mRxManager.add(mModel.adminPersonals(type, String.valueOf(page))
            .subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
                @Override
                public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                    // Drops stale responses. If a refresh reset mPage to 1 while page 3 was
                    // loading, the page 3 reply no longer matches and is ignored.
                    if (page != mPage) {
                        return;
                    }
                    if (response.getResult().size() == 0)
                        mView.setEmpty();
                    else {
                        mView.setListData(page, response.getResult());

                    }
                }

                @Override
                public void onServerError(String s) {
                    // Server-side failures reported by BaseObserver go to the view as a message.
                    mView.showDataException(s);
                }
            }));

    }

    /**
     * Results reach the view through onNext and failures through onError; an empty list is routed
     * to setEmpty.
     */
    public void clientStyles(int page, String uid) {
        mRxManager.add(mModel.clientStyles(uid, String.valueOf(page))
            .subscribe(new Subscriber<ClientStylesBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Unlike adminPersonals, this path uses a plain Subscriber, so any error,
                    // network failures included, arrives here and only the throwable's message is
                    // passed on.
                    mView.showDataException(e.getMessage());
                }

                @Override
                public void onNext(ClientStylesBean clientStylesBean) {
                    // Same stale-response check as adminPersonals, against the shared mPage.
                    if (page != mPage) {
                        return;
                    }
                    if (clientStylesBean.getResult().getList().size() == 0)
                        mView.setEmpty();
                    else {
                        mView.setData(page, clientStylesBean);

                    }
                }
            }));
    }
}
