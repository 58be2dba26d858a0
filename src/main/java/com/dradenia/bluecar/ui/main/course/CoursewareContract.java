/*
 * Declares the courseware screen's MVP roles on the library bases; the model, view and presenter
 * types add no members of their own.
 */
package com.dradenia.bluecar.ui.main.course;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

//Contract层（MVP 模式）
public interface CoursewareContract {
    //当有多个Model或者View的时候，统一管理
    interface Model extends BaseModel{
    }
    interface View extends BaseView{
    }
    abstract class Presenter extends BasePresenter<Model,View>{

    }
}
