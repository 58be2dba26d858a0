/*
 * Ties the main screen's model, view and presenter types to the library's MVP bases; none of the
 * three adds members of its own.
 */
package com.dradenia.bluecar.ui.main;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface MainContract {
    //当有多个Model或者View的时候，统一管理
    interface Model extends BaseModel{
    }
    interface View extends BaseView{
    }
    abstract class Presenter extends BasePresenter<Model,View>{
    }
}
