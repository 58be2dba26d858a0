/*
 * Holds the page counter and a request generation, turns getFirstPage and getNextPage into model
 * calls, and routes each reply to the view as a full page, an empty signal or an error.
 * getFirstPage resets the page to 1 and bumps the generation. Each request captures that
 * generation when it starts, so a success reply from a run replaced by a later getFirstPage is
 * dropped.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiedai;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientPaiBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class JieDaiPresenter extends jieDaiContract.Presenter {
    /**
     * Shared by both identities. getNextPage increments it before requesting, so after page 1 the
     * next call asks for 2, then 3.
     */
    private int mPage = 1;
    /**
     * Changed only by getFirstPage. A reply whose captured value differs belongs to a superseded
     * refresh.
     */
    private int mRequestGen;

    @Override
    public void onStart() {

    }

    /**
     * description 主管接待数据
     */
    private void adminPersonals(int page, String type) {
        final int gen = mRequestGen;
        mRxManager.add(mModel.adminPersonals(type, String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {

            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                if (gen != mRequestGen) {
                    return;
                }
                // An empty result goes to setEmpty instead of setListData, so the view's page
                // handlers never get a zero-size list from here.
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
    public void getNextPage(String identity, String type, String uid) {
        switch (identity) {
            case "主管":
                // The pre-increment advances the shared counter before the request is built, so
                // the counter already holds the requested page.
                adminPersonals(++mPage, type);
                break;
            case "顾问":
                clientPai(++mPage, uid);
                break;
        }
    }

    @Override
    public void getFirstPage(String identity, String type, String uid) {
        mPage = 1;
        mRequestGen++;
        switch (identity) {
            case "主管":
                adminPersonals(mPage, type);
                break;
            case "顾问":
                clientPai(mPage, uid);
                break;
        }

    }

    /**
     * description 派给顾问的客户列表
     */
    private void clientPai(int page, String uid) {
        final int gen = mRequestGen;
        mRxManager.add(mModel.client_pai(uid, String.valueOf(mPage)).subscribe(new Subscriber<ClientPaiBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (gen != mRequestGen) {
                    return;
                }
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(ClientPaiBean clientPaiBean) {
                if (gen != mRequestGen) {
                    return;
                }
                if (clientPaiBean.getResult().getList().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.setData(page, clientPaiBean);
                }
            }
        }));
    }
}
