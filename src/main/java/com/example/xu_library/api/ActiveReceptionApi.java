/*
 * Retrofit service interface that declares form-encoded POST calls for a reception workflow and
 * for related client lookups. Every method is @FormUrlEncoded, so each @Field argument becomes a
 * name=value pair in the request body, and Retrofit leaves out any field whose argument is null.
 * Each call returns an RxJava 1 Observable of BaseResponse that wraps a result bean, a list of
 * beans or a plain String, and nothing is sent until that Observable is subscribed. Six of the
 * nine calls send the session token as an ordinary form field rather than as a header.
 */
package com.example.xu_library.api;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTacticsListBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.GetUserNeedBean;
import com.example.xu_library.bean.PostReceptionPage4;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ActiveReceptionApi {

    /**
     * Looks a client up by phone alone, with no token or shop id. It shares
     * GetInfoToPhoneBean.ResultBean with reception_page2_2, so both responses decode into the same
     * shape.
     */
    @FormUrlEncoded
    @POST("Api/System/back_clientinfo")
    Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> back_clientinfo(
            @Field("phone")String phone
    );

    /**
     * Every argument is a String, so the caller must format times and flags before the call. A
     * null argument drops that key from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("Api/System/reception_page1")
    Observable<BaseResponse<String>> reception_page1(
            @Field("sid")String sid
            ,@Field("vid")String vid
            ,@Field("token")String token
            ,@Field("accompanying")String accompanying
            ,@Field("time")String time
            ,@Field("drive")String drive
            ,@Field("stop")String stop
            ,@Field("decision")String decision
            ,@Field("contact")String contact
            ,@Field("tea")String tea
            ,@Field("colleague")String colleague
    );

    /**
     * Read-only fetch keyed by client_id and sid only, with no token.
     */
    @FormUrlEncoded
    @POST("Api/System/reception_page2")
    Observable<BaseResponse<GetTwoPageInfoBean.ResultBean>> reception_page2(
            @Field("client_id")String client_id
            ,@Field("sid")String sid
    );

    @FormUrlEncoded
    @POST("Api/System/reception_page2_2")
    Observable<BaseResponse<GetInfoToPhoneBean.ResultBean>> reception_page2_2(
             @Field("vid")String vid
            ,@Field("client_id")String client_id
            ,@Field("sid")String sid
            ,@Field("token")String token
            ,@Field("name")String name
            ,@Field("sex")String sex
            ,@Field("phone")String phone
            ,@Field("area")String area
            ,@Field("marry")String marry
            ,@Field("child")String child
            ,@Field("source")String source
            ,@Field("photo")String photo
            ,@Field("job")String job
            ,@Field("client_ids")String client_ids
            ,@Field("f_id2")String f_id2
    );

    /**
     * Sends the intention and budget fields for client_id. The reply is BaseResponse<String>, so
     * this call gives back no bean to decode.
     */
    @FormUrlEncoded
    @POST("Api/System/reception_page3")
    Observable<BaseResponse<String>> reception_page3(
            @Field("client_id")String client_id
            ,@Field("cdid")String cdid
            ,@Field("sid")String sid
            ,@Field("token")String token
            ,@Field("intention_cartype")String intention_cartype
            ,@Field("intention_carcolor")String intention_carcolor
            ,@Field("buytime")String buytime
            ,@Field("budget")String budget
            ,@Field("financial")String financial
            ,@Field("replacement")String replacement
            ,@Field("demand_content")String demand_content
    );

    /**
     * The largest form in this interface, with twenty-three String keys. The four d_ fields and
     * the car fields each go out as separate keys, and any of them left null is omitted from the
     * body.
     */
    @FormUrlEncoded
    @POST("Api/System/reception_page4")
    Observable<BaseResponse<PostReceptionPage4.ResultBean>> reception_page4(
             @Field("client_id")String client_id
            ,@Field("rid")String rid
            ,@Field("sid")String sid
            ,@Field("token")String token
            ,@Field("starttime")String starttime
            ,@Field("endtime")String endtime
            ,@Field("result")String result
            ,@Field("level")String level
            ,@Field("nexttime")String nexttime
            ,@Field("follow")String follow
            ,@Field("strategy")String strategy
            ,@Field("content")String content
            ,@Field("cartype")String cartype
            ,@Field("carcolor")String carcolor
            ,@Field("carprice")String carprice
            ,@Field("carip")String carip
            ,@Field("carid")String carid
            ,@Field("vid")String vid
            ,@Field("d_brand")String d_brand
            ,@Field("d_cartype")String d_cartype
            ,@Field("d_shopname")String d_shopname
            ,@Field("d_content")String d_content
            ,@Field("first_order")String first_order
    );

    /**
     * The result part of the response is decoded as a List of GetTacticsListBean.ResultBean, so
     * the payload must be an array.
     */
    @FormUrlEncoded
    @POST("Api/Home/getTacticsList")
    Observable<BaseResponse<List<GetTacticsListBean.ResultBean>>> getTacticsList(
            @Field("token")String token
    );

    /**
     * The form body has just two keys, token and client_id, and the answer is a bare String inside
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("Api/System/apply_through")
    Observable<BaseResponse<String>> apply_through(
            @Field("token")String token
            ,@Field("client_id")String client_id

            );

    /**
     * Keyed by client_id alone, with no token, like back_clientinfo and reception_page2.
     */
    @FormUrlEncoded
    @POST("Api/Home/getUserNeed")
    Observable<BaseResponse<GetUserNeedBean.ResultBean>>  getUserNeed(
            @Field("client_id")String client_id
    );

}
