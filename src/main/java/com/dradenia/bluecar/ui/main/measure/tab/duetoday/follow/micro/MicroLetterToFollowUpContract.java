/*
 * Declares the three roles of the WeChat follow-up form. Model methods return RxJava Observables
 * wrapped in BaseResponse. Presenter methods take the same arguments and return nothing. View
 * callbacks receive the unwrapped result, mostly through a method of the same name; setData,
 * showToastSuccess and shouToastFollowup are the exceptions. BasePresenter's type parameters tie a
 * Presenter to this Model and this View, so a concrete presenter can reach both.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro;

import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Wiring for the WeChat follow-up screen: loading a saved follow-up, the popup lists, image upload,
 * and posting a new follow-up or updating a saved one.
 */
public interface MicroLetterToFollowUpContract {

    /**
     * Each method only describes a request as an Observable; a presenter subscribes to it and
     * hands BaseResponse's result to the matching View callback.
     */
    interface Model extends BaseModel {

        /**
         * f_id picks the saved follow-up whose details are loaded; the unwrapped bean goes to
         * View.setData.
         */
        Observable<BaseResponse<ReturnVisitDetailsBean>> returnVisitDetails(String f_id);

        /**
         * 23 strings in the order of UserApis.followupPost.
         */
        Observable<BaseResponse<PostReceptionPage4.ResultBean>> followupPost(String token, String f_id, String client_id, String f_mstarttime, String f_mendtime, String f_wximg, String f_wxtime, String result, String level, String nexttime, String follow, String strategy, String content, String cdid, String cartype, String carcolor, String carprice, String carip, String carid, String d_brand, String d_cartype, String d_shopname, String d_content);

        /**
         * Takes one multipart part per file, all sent in one request; the response is a list of
         * strings for View.upload.
         */
        Observable<BaseResponse<List<String>>> upload(List<MultipartBody.Part> file);

        Observable<BaseResponse<List<GetTacticsListBean.ResultBean>>> getTacticsList(String token);

        /**
         * Unlike the other list calls this one also takes type, which is passed through unchanged;
         * its list goes to View.getCardataList.
         */
        Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(String token, String type);

        Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(String token);

        /**
         * 28 strings in the order of FollowApi.followupVisitUpdata.
         */
        Observable<BaseResponse<String>> followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime);

        /**
         * Loads the follow-up time entries for the popup; the unwrapped list goes to
         * View.getFollowupTime.
         */
        Observable<BaseResponse<List<FollowUpTimeBean.ResultBean>>> getFollowupTime(String token);
    }

    /**
     * Callbacks a presenter invokes once a Model response arrives; each takes the BaseResponse
     * result, not the wrapper.
     */
    interface View extends BaseView {

        void setData(ReturnVisitDetailsBean bean);

        void getTacticsList(List<GetTacticsListBean.ResultBean> bean);

        void getCardataList(List<GetCarTypeListBean.ResultBean> bean);

        void getCardataColorList(List<GetCarColorBean.ResultBean> bean);

        /**
         * Receives the server paths of the uploaded images.
         */
        void upload(List<String> string);

        /**
         * Takes the result of followupPost, the post of a new follow-up.
         */
        void showToastSuccess(PostReceptionPage4.ResultBean s);

        /**
         * Takes the String result of followupVisitUpdata, the update of a saved follow-up.
         */
        void shouToastFollowup(String s);

        void getFollowupTime(List<FollowUpTimeBean.ResultBean> bean);
    }

    /**
     * Each abstract method mirrors the Model method of the same name minus the return value, so an
     * implementation can forward its arguments in the same order.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void returnVisitDetails(String f_id);

        public abstract void getTacticsList(String token);

        public abstract void getCardataList(String token, String type);

        public abstract void getCardataColorList(String token);

        /**
         * Same 23 strings in the same order as Model.followupPost; because every parameter is a
         * String, swapping two still compiles and sends a value under the wrong field.
         */
        public abstract void followupPost(String token, String f_id, String client_id, String f_mstarttime, String f_mendtime, String f_wximg, String f_wxtime, String result, String level, String nexttime, String follow, String strategy, String content, String cdid, String cartype, String carcolor, String carprice, String carip, String carid, String d_brand, String d_cartype, String d_shopname, String d_content);

        public abstract void upload(List<MultipartBody.Part> file);

        /**
         * Same 28 strings in the same order as Model.followupVisitUpdata, including both f_id and
         * f_id2; the compiler cannot catch a misordered argument.
         */
        public abstract void followupVisitUpdata(String vid, String client_id, String level, String result, String cdid, String intention_cartype, String ic_id, String first_order, String ic_cdid, String ic_cartype, String ic_carcolor, String ic_carprice, String ic_carip, String ic_carid, String f_id, String f_id2, String follow, String nexttime, String strategy, String content, String d_id, String d_brand, String d_cartype, String d_shopname, String d_content, String type, String f_wximg, String f_wxtime);

        public abstract void getFollowupTime(String token);
    }
}
