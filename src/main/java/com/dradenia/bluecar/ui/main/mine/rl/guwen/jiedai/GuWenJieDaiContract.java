/*
 * Declares empty view, presenter and model types for the screen above, which itself never calls
 * its presenter or model.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.jiedai;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface GuWenJieDaiContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter  {

    }

    interface Model extends BaseModel{
    }

}
