/*
 * Declares empty Model and View roles and an abstract Presenter over them for the customer-data
 * screen.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat.customer;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface DefeatCustomerDataContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View , Model>{

    }
}
