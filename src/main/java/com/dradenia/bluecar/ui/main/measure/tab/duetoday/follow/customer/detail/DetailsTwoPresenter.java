/*
 * Subscribes to the model's record request and forwards the result to the view's setData, or null
 * plus an error message on failure.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.detail;

import com.example.peng_library.bean.RequirementPageBean;

import rx.Subscriber;

public class DetailsTwoPresenter extends DetailsTwoContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void requirementPage(String client_id) {
        // Each call starts a new request, and its subscription is registered with mRxManager.
        mRxManager.add(mModel.requirement_page(client_id).subscribe(new Subscriber<RequirementPageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Passing null stops the view's spinner without changing its fields.
                mView.setData(null);
                mView.showDataException(e.getMessage());
            }

            @Override
            public void onNext(RequirementPageBean requirementPageBean) {
                mView.setData(requirementPageBean);
            }
        }));
    }
}
