/*
 * Turns page requests into model calls and routes each reply to the view. One counter, mPage, is
 * shared by both groups: getFirstPage resets it to 1 and getNextPage pre-increments it. A reply is
 * dropped when its page no longer equals mPage. For example, if page 3 is in flight and a refresh
 * sets mPage to 1, the page-3 reply is ignored.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.dingdan;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientOrderBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class DingDanPresenter extends DingDanContract.Presenter {

    /**
     * This is the page most recently requested, and it is compared against each reply's captured
     * page.
     */
    private int mPage = 1;

    @Override
    public void onStart() {

    }


    @Override
    public void getNextPage(String group , String type,String uid) {
        switch (group) {
            case "主管":
                // The pre-increment means the first load-more asks for page 2.
                adminPersonals(++mPage, type);
                break;
            case "顾问":
                clientOrder(++mPage, uid);
                break;
        }
    }

    @Override
    public void getFirstPage(String group , String type,String uid) {
        mPage = 1;
        switch (group) {
            case "主管" :
                adminPersonals(mPage,type);
                break;
            case "顾问":
                clientOrder(mPage,uid);
                break;
        }
    }

    private void adminPersonals(int page,String type) {
        mRxManager.add(mModel.adminPersonals(type,String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                // This drops stale replies, so a late page cannot append to a list that a refresh
                // has already replaced.
                if (page != mPage) {
                    return;
                }

                // An empty result goes to setEmpty instead of setListData, so the view decides
                // between page 1 and a later page by its spinner.
                if (response.getResult().size() == 0){
                    mView.setEmpty();
                }else {
                    mView.setListData(page, response.getResult());
                }
            }

            @Override
            public void onServerError(String s) {
                // Admin failures arrive through BaseObserver's onServerError, while client order
                // failures come from onError with the throwable's message.
                mView.showDataException(s);
            }
        }));
    }

    private void clientOrder(int page , String uid) {
        mRxManager.add(mModel.clientOrder(uid,String.valueOf(page)).subscribe(new Subscriber<ClientOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(ClientOrderBean clientOrderBean) {
                // This is the same stale-page check as for the admin request, compared against the
                // shared counter.
                if (page != mPage) {
                    return;
                }
                if (clientOrderBean.getResult().getList().size() == 0){
                    mView.setEmpty();
                }else {
                    mView.setData(page,clientOrderBean);
                }
            }
        }));
    }
}
