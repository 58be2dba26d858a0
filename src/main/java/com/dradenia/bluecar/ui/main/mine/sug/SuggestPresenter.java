/*
 * Subscribes to the model's feedback request and routes the reply to the view. The Subscription is
 * added to mRxManager with the presenter's other subscriptions.
 */
package com.dradenia.bluecar.ui.main.mine.sug;

import com.example.peng_library.bean.OpinionBean;

import rx.Observer;
import rx.Subscription;

public class SuggestPresenter extends SuggestContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void opinion(String content) {
        Subscription subscription = mModel.opinion(content).subscribe(new Observer<OpinionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network errors are logged and reported to the view.
                e.printStackTrace();
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(OpinionBean codeBean) {
                // Only a status string equal to "10001" counts as success; any other status sends
                // the result text to showDataException, the same path a network error takes.
                if (codeBean.getStatus().equals("10001")) {
                    mView.opinionSuccess(codeBean.getResult());
                }else {
                    mView.showDataException(codeBean.getResult());
                }
            }
        });
        mRxManager.add(subscription);
    }
}
