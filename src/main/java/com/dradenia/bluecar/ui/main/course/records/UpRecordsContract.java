/*
 * Declares the follow-up detail screen's MVP roles. The model returns the details request for a
 * client id and follow-up id, and the presenter starts it. The view then receives either the
 * record list or an empty-state call.
 */
package com.dradenia.bluecar.ui.main.course.records;

import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface UpRecordsContract {
    //当有多个Model或者View的时候，统一管理
    interface Model extends BaseModel{
        Observable<BaseResponse<FollowupDetailBean>> details(
                String client_id,
                String f_id  ); //客户跟进的 详情

    }
    interface View extends BaseView{
        public void showFollowupDetailData(List<FollowupDetailBean.ListBean> followupDetailBean);  //客户跟进的 详情

        /**
         * The presenter calls this instead of showFollowupDetailData when the returned list has no
         * records.
         */
        public void setEmpty();//空数据显示界面
    }
    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void details(String client_id, String f_id);//客户跟进的 详情


    }
}
