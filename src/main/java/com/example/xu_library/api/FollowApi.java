/*
 * Retrofit service with two form-encoded POST calls that record follow-up details for a client,
 * and each answers BaseResponse<String>. Both take only String arguments bound by name through
 * @Field, and Retrofit leaves a key out of the body when its argument is null.
 */
package com.example.xu_library.api;

import com.example.peng_mvp_library.base.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FollowApi {

    /**
     * Identified by token together with f_id and client_id. The f_wximg and f_wxtime pair and the
     * four d_ fields travel as independent keys, so a group passed as null is simply absent from
     * the request.
     */
    @FormUrlEncoded
    @POST("Api/Home/followupPost")
    Observable<BaseResponse<String>> followupPost(
            @Field("token")String token
            ,@Field("f_id")String f_id
            ,@Field("client_id")String client_id
            ,@Field("f_mstarttime")String f_mstarttime
            ,@Field("f_mendtime")String f_mendtime
            ,@Field("f_wximg")String f_wximg
            ,@Field("f_wxtime")String f_wxtime
            ,@Field("result")String result
            ,@Field("level")String level
            ,@Field("nexttime")String nexttime
            ,@Field("follow")String follow
            ,@Field("strategy")String strategy
            ,@Field("content")String content
            ,@Field("cdid")String cdid
            ,@Field("cartype")String cartype
            ,@Field("carcolor")String carcolor
            ,@Field("carprice")String carprice
            ,@Field("carip")String carip
            ,@Field("carid")String carid
            ,@Field("d_brand")String d_brand
            ,@Field("d_cartype")String d_cartype
            ,@Field("d_shopname")String d_shopname
            ,@Field("d_content")String d_content
    );

    /**
     * Carries no token, only ids such as vid, client_id, f_id and f_id2. It has twenty-eight
     * positional String parameters, so argument order is the main hazard: a swap still compiles
     * and sends the values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("Api/Home/followupVisitUpdata")
    Observable<BaseResponse<String>> followupVisitUpdata(
            @Field("vid")String vid
            ,@Field("client_id")String client_id
            ,@Field("level")String level
            ,@Field("result")String result
            ,@Field("cdid")String cdid
            ,@Field("intention_cartype")String intention_cartype
            ,@Field("ic_id")String ic_id
            ,@Field("first_order")String first_order
            ,@Field("ic_cdid")String ic_cdid
            ,@Field("ic_cartype")String ic_cartype
            ,@Field("ic_carcolor")String ic_carcolor
            ,@Field("ic_carprice")String ic_carprice
            ,@Field("ic_carip")String ic_carip
            ,@Field("ic_carid")String ic_carid
            ,@Field("f_id")String f_id
            ,@Field("f_id2")String f_id2
            ,@Field("follow")String follow
            ,@Field("nexttime")String nexttime
            ,@Field("strategy")String strategy
            ,@Field("content")String content
            ,@Field("d_id")String d_id
            ,@Field("d_brand")String d_brand
            ,@Field("d_cartype")String d_cartype
            ,@Field("d_shopname")String d_shopname
            ,@Field("d_content")String d_content
            ,@Field("type")String type
            ,@Field("f_wximg")String f_wximg
            ,@Field("f_wxtime")String f_wxtime
    );
}
