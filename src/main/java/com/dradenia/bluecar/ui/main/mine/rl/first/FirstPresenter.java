/*
 * Keeps the current page number and maps the screen's type to a request type, "5" for 首次 and "6"
 * for 再次, before asking the model for a page. Replies reach the view as rows, as an empty signal
 * or as an error message. Only a reply for the page that is still current is delivered.
 */
package com.dradenia.bluecar.ui.main.mine.rl.first;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

public class FirstPresenter extends FirstContract.Presenter {
    /**
     * One counter serves both types. getFirstPage sets it to 1 and getNextPage pre-increments it,
     * so after one first page and two next pages it is 3.
     */
    private int mPage = 1;

    @Override
    public void onStart() {

    }

    @Override
    public void getNextPage(String type, String types) {
        // The page is raised only for a known type; any other type leaves mPage unchanged and
        // sends nothing.
        switch (type) {
            case "首次":
                adminPersonals("5", ++mPage);
                break;
            case "再次":
                adminPersonals("6", ++mPage);
                break;
        }
    }

    @Override
    public void getFirstPage(String type, String types) {
        // The reset happens before the switch, so a refresh also makes any reply still pending for
        // a later page stale.
        mPage = 1;
        switch (type) {
            case "首次":
                adminPersonals("5", mPage);
                break;
            case "再次":
                adminPersonals("6", mPage);
                break;
        }
    }

    private void adminPersonals(String type, final int page) {
        // page is final so the callback reports the page this request asked for, and drops a
        // result whose page is no longer current.
        mRxManager.add(mModel.adminPersonals(type, String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                if (page != mPage) {
                    return;
                }
                // An empty page goes to setEmpty instead of setListData, so the view never
                // receives an empty list as rows.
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
}
