/*
 * Groups an empty model and view with an abstract presenter typed on both through BasePresenter,
 * so the three edit classes share one contract.
 */
package com.dradenia.bluecar.ui.edit;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface EditLoginContract {
    interface Model extends BaseModel {



    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
