/*
 * Loads the demand record when the activity calls clientMessage, not on start, since onStart is
 * empty. The subscription is added to mRxManager; a successful response goes to
 * showClientMessageData and a server error message goes to showDataException on the same view.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.customer;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

public class CustomerDemandPresenter extends CustomerDemandContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void clientMessage(String client_id) {
        mRxManager.add(mModel.clientMessage(client_id).subscribe(new BaseObserver<BaseResponse<ClientMessageBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<ClientMessageBean> clientMessageBean) {
                mView.showClientMessageData(clientMessageBean);
            }

            @Override
            public void onServerError(String msg) {
                mView.showDataException(msg);
            }
        }));
    }
}
