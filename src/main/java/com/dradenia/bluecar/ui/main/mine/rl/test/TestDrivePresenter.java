/*
 * Turns first-page and next-page calls into model requests and passes the replies to the view.
 * mPage holds the number the next request will use. Each request takes the current value and
 * advances it, so a reply is passed on only if it belongs to the most recent request. An empty
 * page goes to setEmpty and a failure goes to showDataException.
 */
package com.dradenia.bluecar.ui.main.mine.rl.test;

import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientDriveBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;

import rx.Subscriber;

public class TestDrivePresenter extends TestDriveContract.Presenter {

    /**
     * Number of the next page to request; it starts at 1 and getFirstPage resets it to 1.
     */
    private int mPage = 1;

    @Override
    public void onStart() {

    }

    public TestDrivePresenter() {

    }

    @Override
    public void getNextPage(String identity, String type, String uid) {
        switch (identity) {
            case "主管":
                // Post-increment: the request uses the current number. After page 1 mPage is 2, so
                // this asks for page 2 and leaves mPage at 3.
                adminPersonals(mPage++, type);
                break;
            case "顾问":
                client_drive(mPage++, uid);
                break;
            default:
                break;
        }
    }

    @Override
    public void getFirstPage(String identity, String type, String uid) {
        switch (identity) {
            case "主管":
                // Resetting before the request makes page 1 the latest one, so replies to earlier
                // load-more requests are dropped.
                mPage = 1;
                adminPersonals(mPage++, type);
                break;
            case "顾问":
                mPage = 1;
                client_drive(mPage++, uid);
                break;
            default:
                break;
        }
    }

    private void adminPersonals(int page, String type) {
        mRxManager.add(mModel.adminPersonals(type,String.valueOf(page)).subscribe(new BaseObserver<BaseResponse<ArrayList<AdminPersonalsBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<AdminPersonalsBean>> response) {
                // Drops stale replies. If a load-more for page 2 was sent (mPage 3) and then a
                // refresh sent page 1 (mPage 2), page 2's reply is compared with 1 and ignored.
                if (page != mPage - 1) {
                    return;
                }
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

    private void client_drive(int page, String uid) {
        // This is a plain Subscriber rather than a BaseObserver, so onNext and onError call into
        // the view directly.
        mRxManager.add(mModel.client_drive(uid, String.valueOf(page)).subscribe(new Subscriber<ClientDriveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(ClientDriveBean clientDriveBean) {
                // Same stale-reply test as in adminPersonals.
                if (page != mPage - 1) {
                    return;
                }
                if (clientDriveBean.getResult().getList().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.setData(page,clientDriveBean);
                }
            }
        }));
    }
}
