/*
 * Declares the view, presenter and model roles for a paged list of StayInFileBean results within a
 * start and end time. The fragment calls Presenter.no_stay, the presenter calls Model.no_stay, and
 * the view then gets either the result list through no_stay or the error text through error.
 */
package com.dradenia.bluecar.ui.main.home.tab.notpaper;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.StayInFileBean;

import java.util.List;

import rx.Observable;

public interface NotPaperContract  {
     interface View extends BaseView {
        /**
         * May receive null or an empty list; the fragment treats null on any request, and empty on
         * load more, as the end of paging.
         */
        void no_stay(List<StayInFileBean.ResultBean> bean);
        void error(String error);
    }
    abstract class Presenter extends BasePresenter<Model, View> {

       /**
        * page counts from 1 in the fragment. size is passed through under that name, and the
        * fragment always sends "20".
        */
       public  abstract void no_stay(String token, String starttime, String endtime, int page, String size);

    }
    /**
     * model的方法要拿相应的参数的话需要在此添加相应的api方法
     */
     interface Model extends BaseModel {

        Observable<BaseResponse<List<StayInFileBean.ResultBean>>> no_stay(String token,
                                                                          String starttime,
                                                                          String endtime,
                                                                          int page,
                                                                          String size);
    }
}
