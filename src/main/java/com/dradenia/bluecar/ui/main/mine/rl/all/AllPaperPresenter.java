/*
 * Keeps a single page counter shared by both entry points. getFirstPage resets it to 1 and
 * getNextPage pre-increments it, and either one sends a request only when the label is one of the
 * six known ones. The label only gates the call, while the type code is what reaches the model.
 * Replies whose page no longer equals mPage are dropped, empty results go to setEmpty and others
 * go to setListData with their page.
 */
package com.dradenia.bluecar.ui.main.mine.rl.all;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

public class AllPaperPresenter extends AllPaperContract.Presenter {

    @Override
    public void onStart() {

    }

    /**
     * Holds the page most recently requested, which is also the only page whose reply is accepted.
     */
    private int mPage = 1;



    @Override
    public void getNextPage(String label, String type) {
        // Every case does the same thing. An unknown label sends nothing and leaves mPage
        // unchanged.
        switch (label) {
            case "留档率":
                //下一页
                adminPersonals(++mPage, type);
                break;
            case "试驾率":
                adminPersonals(++mPage, type);
                break;
            case "再次邀约率":
                adminPersonals(++mPage, type);
                break;
            case "接待时长":
                adminPersonals(++mPage, type);
                break;
            case "接待时长率":
                adminPersonals(++mPage, type);
                break;
            case "销售效率":
                adminPersonals(++mPage, type);
                break;

        }
    }

    @Override
    public void getFirstPage(String label, String type) {
        mPage = 1;
        switch (label) {
            case "留档率":
                adminPersonals(mPage, type);
                break;
            case "试驾率":
                adminPersonals(mPage, type);
                break;
            case "再次邀约率":
                adminPersonals(mPage, type);
                break;
            case "接待时长":
                adminPersonals(mPage, type);
                break;
            case "接待时长率":
                adminPersonals(mPage, type);
                break;
            case "销售效率":
                adminPersonals(mPage, type);
                break;

        }
    }

    private void adminPersonals(int page, String type) {
        // The subscription is handed to mRxManager rather than kept here.
        mRxManager.add(mModel.adminPersonals(type,String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                // If a refresh resets mPage to 1 while page 3 is in flight, the page 3 reply is
                // discarded when it arrives.
                if (page != mPage) {
                    return;
                }
                if (response.getResult().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.setListData(page,response.getResult());
                }
            }
            @Override
            public void onServerError(String message) {
                // Server errors go to the view, which stops the spinner and ends load-more.
                mView.showDataException(message);
            }
        }));
    }
}
