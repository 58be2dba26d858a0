/*
 * Connects the points screen: the presenter offers first-page and next-page requests, the model
 * fetches a token-scoped points reply as an Observable, and the view receives the balance, the
 * record list with its page number, or an empty signal.
 */
package com.dradenia.bluecar.ui.main.mine.gra;

import com.example.peng_library.bean.PointBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;

import java.util.List;

import rx.Observable;

public interface IntegralContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getNextPage();

        public abstract void getFirstPage();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<PointBean>> point(String token);

    }

    interface View extends BaseView {
        void savePointSuccess(PointBean bean);

        void savePointListSuccess(int page, List<PointBean.ListBean> listBean);

        void setEmpty();
    }
}
