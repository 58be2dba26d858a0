/*
 * Retrofit service for shared lookups and small updates: shop data, car types and colours,
 * follow-up times, staff status, reservations, client lists and message deletion. Every method is
 * a form-encoded POST that returns an RxJava 1 Observable of BaseResponse. The paths span the
 * Api/System, Api/Home, Api/Mine and Api/Message groups and are resolved against the Retrofit base
 * URL. Fourteen of the nineteen calls authenticate with a token field, and the rest pass ids
 * directly.
 */
package com.example.xu_library.api;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AllCarBean;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.ClientListBean;
import com.example.xu_library.bean.ClientMessageBean;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetClientComeshopTimeBean;
import com.example.xu_library.bean.ReserveBean;
import com.example.xu_library.bean.StoreInfoBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PublicApi {
    @FormUrlEncoded
    @POST("Api/System/getShopData")
    Observable<BaseResponse<StoreInfoBean.ResultBean>> getShopData(
            @Field("token")String token
    );

    /**
     * Uses the same base path as getCardataList2 but adds a type field and decodes into
     * GetCarTypeListBean rather than AllCarBean.
     */
    @FormUrlEncoded
    @POST("Api/Home/getCardataList")
    Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(
            @Field("token")String token
            ,@Field("type")String type
    );

    @FormUrlEncoded
    @POST("Api/Home/getCardataList2")
    Observable<BaseResponse<List<AllCarBean.ResultBean>>> getCardataList2(
            @Field("token")String token
    );

    @FormUrlEncoded
    @POST("Api/Home/getCardataColorList")
    Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(
            @Field("token")String token
    );

    @FormUrlEncoded
    @POST("Api/Home/getFollowupTime")
    Observable<BaseResponse<List<FollowUpTimeBean.ResultBean>>> getFollowupTime(
            @Field("token")String token
    );

    /**
     * All four values are Strings, so nexttime must already be formatted by the caller, because no
     * conversion happens here.
     */
    @FormUrlEncoded
    @POST("Api/Home/issueProject")
    Observable<BaseResponse<String>> issueProject(
            @Field("token")String token
            ,@Field("cdid")String cdid
            ,@Field("type")String type
            ,@Field("nexttime")String nexttime
    );
    /**
     * The only call here keyed by me_clientid, and it sends no token.
     */
    @FormUrlEncoded
    @POST("Api/Home/getIsVisit")
    Observable<BaseResponse<String>> getIsVisit(
            @Field("me_clientid")String me_clientid
    );

    /**
     * Sends three keys, token, set_uid and type, and the reply is a bare String.
     */
    @FormUrlEncoded
    @POST("Api/Home/setStatus")
    Observable<BaseResponse<String>> setStatus(
            @Field("token")String token
            ,@Field("set_uid")String set_uid
            ,@Field("type")String type
    );

    /**
     * Sends only the token; ReceptionApi.upSReceptionStatus has the same single-token shape on a
     * different path.
     */
    @FormUrlEncoded
    @POST("Api/Home/setReceptionStatus")
    Observable<BaseResponse<String>> setReceptionStatus(
            @Field("token")String token
    );

    @FormUrlEncoded
    @POST("Api/Mine/reserve")
    Observable<BaseResponse<List<ReserveBean.ResultBean>>> reserve(
            @Field("token")String token
    );

    /**
     * Decodes into the same ReserveBean.ResultBean list as reserve, so both responses must share
     * that shape.
     */
    @FormUrlEncoded
    @POST("Api/Mine/getStaffRestTime")
    Observable<BaseResponse<List<ReserveBean.ResultBean>>> getStaffRestTime(
            @Field("token")String token
    );

    /**
     * start and end are passed through as raw Strings, and the result type is the nested ResBean
     * of AppointMentBean.
     */
    @FormUrlEncoded
    @POST("Api/Mine/time_mark")
    Observable<BaseResponse<List<AppointMentBean.ResultBean.ResBean>>> time_mark(
            @Field("token")String token
            ,@Field("start")String start
            ,@Field("end")String end
    );

    /**
     * page is an int that Retrofit sends as its decimal text, so 2 becomes page=2, while size
     * already arrives as a String. A null name is left out of the body.
     */
    @FormUrlEncoded
    @POST("Api/Mine/client_list")
    Observable<BaseResponse<List<ClientListBean.ResultBean>>> client_list(
            @Field("uid")String uid
            ,@Field("sid")String sid
            ,@Field("page")int page
            ,@Field("size")String size
            ,@Field("name")String name
    );

    @FormUrlEncoded
    @POST("Api/Mine/postilPost")
    Observable<BaseResponse<String>> postilPost(
            @Field("token")String token
            ,@Field("fr_id")String fr_id
            ,@Field("url")String url
            ,@Field("postil_time")String postil_time
            ,@Field("fr_type")String fr_type
    );

    /**
     * This call and client_message below both take token and client_id and return a single bean
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("Api/System/getClientComeshopTime")
    Observable<BaseResponse<GetClientComeshopTimeBean.ResultBean>> getClientComeshopTime(
            @Field("token")String token
            ,@Field("client_id")String client_id
    );

    @FormUrlEncoded
    @POST("Api/Message/client_message")
    Observable<BaseResponse<ClientMessageBean.ResultBean>> client_message(
            @Field("token")String token
            ,@Field("client_id")String client_id
    );

    /**
     * This and the two deletions after it each send a bare id with no token, each on its own
     * Api/Message path.
     */
    @FormUrlEncoded
    @POST("Api/Message/reservation_delete")
    Observable<BaseResponse<String>> reservation_delete(
            @Field("id")String id
    );

    @FormUrlEncoded
    @POST("Api/Message/list_delete")
    Observable<BaseResponse<String>> list_delete(
            @Field("id")String id
    );

    @FormUrlEncoded
    @POST("Api/Message/null_del")
    Observable<BaseResponse<String>> null_del(
            @Field("id")String id
    );

}
