/*
 * Ties the three roles together: the view receives a RequirementPageBean through setData, the
 * model returns it as an Observable for a client id, and the presenter runs the request between
 * them.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.detail;

import com.example.peng_library.bean.RequirementPageBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

import rx.Observable;

public interface DetailsTwoContract {

    interface View extends BaseView {
        void setData(RequirementPageBean  bean);
    }

    interface Model extends BaseModel {
        Observable<RequirementPageBean>  requirement_page(String client_id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requirementPage(String client_id);

    }
}
