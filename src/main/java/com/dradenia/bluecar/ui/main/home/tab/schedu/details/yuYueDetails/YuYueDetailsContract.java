/*
 * Empty MVP contract: the details screen's model, view and presenter declare nothing beyond their
 * base types.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseView;

public interface YuYueDetailsContract {
    interface Model extends BaseModel{
    }
    interface View extends BaseView {
    }

    public abstract class Presenter extends BasePresenter<YuYueDetailsContract.Model, YuYueDetailsContract.View> {
    }
}
