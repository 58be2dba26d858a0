/*
 * Declares the MVP contract for the rate screen; its View, Model and Presenter extend the library
 * base types and add no methods.
 */
package com.dradenia.bluecar.ui.main.mine.rl.sales;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface SalesRateContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter {
    }
}
