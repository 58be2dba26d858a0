/*
 * Turns the view's page requests into model calls and routes each response back to the view. A
 * single mPage counter, reset by getFirstPage and advanced by getNextPage, is its only state and
 * is shared by both modes. Results for any page other than the current mPage are ignored, and an
 * empty list is reported through setEmpty instead of as data.
 */
package com.dradenia.bluecar.ui.main.mine.rl.invite;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientAgainBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class InvitePresenter extends InviteContract.Presenter {
    /**
     * Number of the most recently requested page; starts at 1.
     */
    private int mPage = 1;

    @Override
    public void onStart() {

    }

    @Override
    public void getNextPage(String identify, String type, String uid) {
        switch (identify) {
            case "主管":
                // Pre-increment advances the counter before the request, so after page 1 the first
                // load-more asks for page 2.
                adminPersonals(++mPage, type);
                break;
            case "顾问":
                clientAgain(++mPage, uid);
                break;
            default:
                break;
        }
    }

    @Override
    public void getFirstPage(String identify, String type, String uid) {
        // Resetting here makes any answer still pending from a later page stale: if page 2 is in
        // flight and the user refreshes, mPage becomes 1 and the page-2 response fails the page !=
        // mPage check.
        mPage = 1;
        switch (identify) {
            case "主管":
                adminPersonals(mPage, type);
                break;
            case "顾问":
                clientAgain(mPage, uid);
                break;
            default:
                break;
        }
    }

    private void adminPersonals(int page, String type) {
        // page is captured per request, so the view learns which page each response belongs to;
        // a response whose page is no longer current is dropped.
        mRxManager.add(mModel.adminPersonals(type, String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> beanBaseResponse) {
                if (page != mPage) {
                    return;
                }
                // An empty page goes to setEmpty, so setListData only ever receives a non-empty
                // list from here.
                if (beanBaseResponse.getResult().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.setListData(page, beanBaseResponse.getResult());
                }
            }

            @Override
            public void onServerError(String err) {
                // Server errors reach the view as a data exception, which stops its spinner and
                // ends paging.
                mView.showDataException(err);
            }
        }));
    }

    private void clientAgain(int page, String uid) {
        // Uses a plain Subscriber instead of BaseObserver, so a failure arrives in onError and its
        // message is passed to showDataException.
        mRxManager.add(mModel.clientAgain(uid, String.valueOf(page)).subscribe(new Subscriber<ClientAgainBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(ClientAgainBean clientAgainBean) {
                if (page != mPage) {
                    return;
                }
                // An empty list goes to setEmpty; otherwise the whole bean is handed over so the
                // view can also show the total count.
                if (clientAgainBean.getResult().getList().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.setData(page, clientAgainBean);
                }
            }
        }));
    }
}
