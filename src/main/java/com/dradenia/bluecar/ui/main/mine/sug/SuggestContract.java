/*
 * Declares the feedback screen's three roles: a model returning an Observable of the submit
 * response, a view told of success, and a presenter that links them through the base presenter's
 * model and view.
 */
package com.dradenia.bluecar.ui.main.mine.sug;

import com.example.peng_library.bean.OpinionBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface SuggestContract {
    //model
    interface Model extends BaseModel {
        Observable<OpinionBean> opinion(String content);

    }

    //view
    interface View extends BaseView {
        void opinionSuccess(String s);
    }

    //presenter
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void opinion(String content);

    }
}
