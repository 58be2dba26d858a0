/*
 * Requests one client's data through the model and routes the outcome to the view: a successful
 * response goes to showClientMessageData, and a server error message goes to showDataException.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke.customer;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

public class CustomerDataPresenter extends CustomerDataContract.Presenter {
    @Override
    public void onStart() {

    }

    /**
     * 客户数据
     */
    @Override
    public void clientMessage(String client_id) {
        // The subscription is handed to mRxManager instead of being stored here, so this method
        // keeps no reference to it.
        mRxManager.add(mModel.clientMessage(client_id)
                .subscribe(new BaseObserver<BaseResponse<ClientMessageBean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<ClientMessageBean> response) {
                        mView.showClientMessageData(response);
                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }
                }));
    }
}
