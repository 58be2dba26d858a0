/*
 * Declares empty model, view and presenter roles for the search screen; the presenter extends
 * BasePresenter as a raw type.
 */
package com.dradenia.bluecar.ui.main.mine.app.search;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface ApplySearchContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter {

    }
}
