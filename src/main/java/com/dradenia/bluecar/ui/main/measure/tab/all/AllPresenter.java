/*
 * Drives paging and the phone follow-up flow for the list screen. mPage holds the next page to
 * request; a first-page call resets it to 1, and each request moves it on by one. mRequestGen is
 * bumped only by getFirstPage, and each request keeps the value it started with, so answers to
 * requests made before the latest reload are dropped. The follow-up check and the call request
 * pass their results straight to the view.
 */
package com.dradenia.bluecar.ui.main.measure.tab.all;

import com.example.peng_library.bean.AllBean;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupMobileBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

import rx.Subscriber;
import rx.Subscription;

public class AllPresenter extends AllContract.Presenter {

    /**
     * Next page to request; getFirstPage requests page 1 and each getNextPage the next one, each moving it on by one.
     */
    private int mPage = 1;
    /**
     * Reload counter; getNextPage does not change it, so later pages stay valid until the next
     * getFirstPage.
     */
    private int mRequestGen;

    @Override
    public void onStart() {
    }

    void all(int mPage, String type) {
        // Captured per request; if a reload happens in flight, gen no longer matches and both
        // callbacks return early.
        final int gen = mRequestGen;
        mRxManager.add(mModel.all(String.valueOf(mPage), type).subscribe(new Subscriber<AllBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (gen != mRequestGen) {
                    return;
                }
                // Resets the next page to the one that failed, so the following load-more asks for
                // it again; the parameter mPage shadows the field.
                AllPresenter.this.mPage = mPage;
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(AllBean dueTodayBeen) {
                if (gen != mRequestGen) {
                    return;
                }
                // An empty list goes to setEmpty, so showAllBean only ever gets a non-empty page.
                if (dueTodayBeen.getResult().getList().size() == 0) {
                    mView.setEmpty();
                } else {
                    mView.showAllBean(mPage, dueTodayBeen.getResult());
                }
            }
        }));

    }

    @Override
    public void getNextPage(String type) {
        // Maps the sort label to the server's sort code "1", "2" or "3"; any other label requests
        // nothing and leaves mPage unchanged.
        switch (type) {
            case "按留档时间排序":
                all(mPage++, "1");
                break;
            case "按车型排序":
                all(mPage++, "2");
                break;
            case "按等级排序":
                all(mPage++, "3");
                break;
        }

    }

    @Override
    public void getFirstPage(String type) {
        mPage = 1;
        // Bumped before the request so any earlier in-flight page answers are dropped.
        mRequestGen++;
        switch (type) {
            case "按留档时间排序":
                all(mPage++, "1");
                break;
            case "按车型排序":
                all(mPage++, "2");
                break;
            case "按等级排序":
                all(mPage++, "3");
                break;

        }

    }

    @Override
    public void isFollowupMobile(String token, String client_id) {
        Subscription subscription = mModel.isFollowupMobile(token, client_id).subscribe(new BaseObserver<BaseResponse<FollowupMobileBean.ResultBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<FollowupMobileBean.ResultBean> dueTodayMobieBeanBaseResponse) {
                mView.isFollowupMobile(dueTodayMobieBeanBaseResponse.getResult());
            }

            @Override
            public void onServerError(String message) {
                mView.showDataException(message);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void CallMobie(String phone, String tophone, String id, String client_id, String uid) {
        // Errors are ignored here, so the view's stored call result stays null and its dialog's
        // confirm keeps doing nothing.
        mRxManager.add(mModel.CallMobie(phone, tophone, id, client_id, uid).subscribe(new Subscriber<CallMobieBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CallMobieBean dueTodayCallMobieBean) {
                mView.setData(dueTodayCallMobieBean);

            }
        }));
    }
}
