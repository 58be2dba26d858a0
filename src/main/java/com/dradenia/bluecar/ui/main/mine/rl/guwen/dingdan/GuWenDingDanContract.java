/*
 * Declares empty Model, View and Presenter types that tie this screen's activity, model and
 * presenter to the base MVP library types.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.dingdan;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface GuWenDingDanContract {
    interface Model extends BaseModel { }
    interface View extends BaseView { }
    abstract class Presenter extends BasePresenter {}

}
