/*
 * Turns first-page and next-page requests into model calls for either identity and forwards the
 * replies to the view. A single counter, mPage, is shared by both identities: getFirstPage resets
 * it to 1, getNextPage increments it before the request, and each reply is checked against it. A
 * reply with no rows goes to setEmpty, any other to setListData or setData with the page it asked
 * for, and an error to showDataException. Each subscription is added to mRxManager.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiaoche;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientIncarBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class JiaoChePresenter extends JiaoCheContract.Presenter {

    /**
     * Page of the latest request; starting at 1 means the first getNextPage asks for page 2.
     */
    private int mPage = 1;
    @Override
    public void onStart() {

    }

    @Override
    public void getNextPage(String identity,String type,String mUid) {
        // Incremented before the request, for any identity, including one the switch below
        // ignores.
        mPage++;
        switch (identity){
            case "主管":
                adminPersonals(mPage,type);
                break;
            case "顾问":
                clientIncar(mPage,mUid);
                break;
        }

    }

    @Override
    public void getFirstPage(String identity,String type,String mUid) {
        // Resetting to 1 also makes any reply still pending for a later page stale.
        mPage = 1;
        switch (identity){
            case "主管":
                adminPersonals(mPage,type);
                break;
            case "顾问":
                clientIncar(mPage,mUid);
                break;
        }

    }

    /**
     * page is passed in rather than read from mPage in the callback, so the view gets the page
     * this request asked for; a reply whose page is no longer current is dropped.
     */
    private void adminPersonals(int page, String type) {
        mRxManager.add(mModel.adminPersonals(type,String.valueOf(page))
                .subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                        // Example: page 2 is pending when the user refreshes. mPage becomes 1, so
                        // the page 2 reply fails the check (2 != 1) and is ignored, and only the
                        // page 1 reply reaches the view.
                        if (page != mPage) {
                            return;
                        }
                        if(response.getResult().size() == 0){
                            mView.setEmpty();
                        }else {
                            mView.setListData(page, response.getResult());
                        }
                    }

                    @Override
                    public void onServerError(String msg) {
                        // Errors are not checked against mPage, so any failed request reaches the
                        // view.
                        mView.showDataException(msg);
                    }
                }));
    }

    private void clientIncar(int page, String uid) {
        mRxManager.add(mModel.clientIncar(uid,String.valueOf(page))
                .subscribe(new Subscriber<ClientIncarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in adminPersonals, every error is passed on regardless of which page
                        // failed.
                        mView.showDataException(e.getMessage());
                    }

                    @Override
                    public void onNext(ClientIncarBean clientIncarBean) {
                        // Same stale-page check as in adminPersonals.
                        if (page != mPage) {
                            return;
                        }
                        // An empty list goes to setEmpty, so setData only ever receives pages that
                        // have rows.
                        if(clientIncarBean.getResult().getList().size()==0){
                            mView.setEmpty();
                        }else {
                            mView.setData(page,clientIncarBean);
                        }

                    }
                })
        );
    }


}
