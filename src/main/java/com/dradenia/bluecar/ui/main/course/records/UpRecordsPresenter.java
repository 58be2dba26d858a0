/*
 * Runs the follow-up details request and routes its outcome to the view. The subscription is kept
 * in mRxManager. A successful response reaches the view as a list or as the empty state, while a
 * server error message goes to showDataException.
 */
package com.dradenia.bluecar.ui.main.course.records;

import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.base.BaseObserver;
import com.example.peng_mvp_library.base.BaseResponse;

public class UpRecordsPresenter extends UpRecordsContract.Presenter {

    @Override
    public void onStart() {

    }
    @Override
    public void details(String client_id,
                      String f_id
    ) {
        mRxManager.add(mModel.details(client_id,f_id)
                .subscribe(new BaseObserver<BaseResponse<FollowupDetailBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<FollowupDetailBean> response) {
                        // The result and its list must be non-null; a list of size zero calls
                        // setEmpty, and one or more records go to showFollowupDetailData.
                        if(response.getResult().getList().size()==0){
                            mView.setEmpty();//空数据显示界面
                        }else {
                            mView.showFollowupDetailData(response.getResult().getList());
                        }

                    }

                    @Override
                    public void onServerError(String msg) {
                        mView.showDataException(msg);
                    }
                }));

    }

}
