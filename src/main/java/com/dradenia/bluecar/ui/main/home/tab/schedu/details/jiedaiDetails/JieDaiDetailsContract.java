/*
 * MVP contract for the details screen, with empty view, model and presenter roles.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface JieDaiDetailsContract {
    interface View extends BaseView {

    }

    interface Model extends BaseModel {
    }

    //    MVP架构模式中 Persenter 属于业务逻辑层   主要控制 Model VIew层的数据交互
    abstract class Presenter extends BasePresenter<Model,View> {

    }

}
