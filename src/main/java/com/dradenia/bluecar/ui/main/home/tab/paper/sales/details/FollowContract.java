/*
 * Types the follow-up page's three roles so presenter and screen are checked by the compiler.
 * Model methods return RxJava 1 Observables of BaseResponse-wrapped results, and the Presenter, a
 * BasePresenter<Model, View>, has a void method with the same name and argument list for each one.
 * The View gets unwrapped results through one callback per request and, unlike the other contracts
 * shown here, has an error(String) callback for failures. Nothing is stored between calls in this
 * contract, so any order needed between loading the pick lists and sending page 4 lives in the
 * implementations.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;
import com.example.xu_library.bean.PostReceptionPage4;

import java.util.List;

import rx.Observable;

/**
 * Contract for reception page 4 (follow-up): the model closes the reception, asks for a transfer
 * and loads the pick lists, the presenter runs the calls, and the view gets one callback per call
 * plus a shared error callback.
 */
public interface FollowContract {

    interface Model extends BaseModel {
        /**
         * Twenty-three strings in one positional list; since all share the String type, a swap
         * between two compiles silently, so callers must follow this order exactly.
         */
        Observable<BaseResponse<PostReceptionPage4.ResultBean>> reception_page4(String client_id, String rid, String sid, String token, String starttime, String endtime, String result, String level, String nexttime, String follow, String strategy, String content, String cartype, String carcolor, String carprice, String carip, String carid, String vid, String d_brand, String d_cartype, String d_shopname, String d_content, String first_order);

        /**
         * Needs only the token and client id, and answers with a plain string.
         */
        Observable<BaseResponse<String>> apply_through(String token, String client_id);

        /**
         * The four pick-list loads take the token alone, except getCardataList, which also takes a
         * type string; they differ mainly in the bean type of their list.
         */
        Observable<BaseResponse<List<GetTacticsListBean.ResultBean>>> getTacticsList(String token);

        Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type);

        Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(String token);

        Observable<BaseResponse<List<FollowUpTimeBean.ResultBean>>> getFollowupTime(String token);
    }

    interface View extends BaseView {

        /**
         * Gets the page 4 result already unwrapped from BaseResponse.
         */
        void reception_page4(PostReceptionPage4.ResultBean bean);

        /**
         * Carries only a message, with no result object.
         */
        void error(String msg);

        void apply_through(String msg);

        void getTacticsList(List<GetTacticsListBean.ResultBean> bean);

        void getCardataList(List<GetCarTypeListBean.ResultBean> bean);

        void getCardataColorList(List<GetCarColorBean.ResultBean> bean);

        void getFollowupTime(List<FollowUpTimeBean.ResultBean> bean);
    }

    /**
     * Each method keeps the name and argument order of its Model counterpart, page 4's
     * twenty-three strings included, so a call can be passed straight through.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void reception_page4(String client_id, String rid, String sid, String token, String starttime, String endtime, String result, String level, String nexttime, String follow, String strategy, String content, String cartype, String carcolor, String carprice, String carip, String carid, String vid, String d_brand, String d_cartype, String d_shopname, String d_content, String first_order);

        public abstract void apply_through(String token, String client_id);

        public abstract void getTacticsList(String token);

        public abstract void getCardataList(String token, String type);

        public abstract void getCardataColorList(String token);

        public abstract void getFollowupTime(String token);
    }
}
