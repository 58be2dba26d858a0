/*
 * Retrofit service for reception and appointment data: visitor lists by state, appointment queries
 * and edits, staff scheduling, cloud images and a city list. Every call except city_list is a
 * form-encoded POST answering an RxJava 1 Observable of BaseResponse. Many calls identify the
 * caller with sid and uid fields instead of a token. Paged list calls take page as an int, sent as
 * its decimal text, and size as a String.
 */
package com.example.xu_library.api;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.AppointMentBean2;
import com.example.xu_library.bean.ClientValidBean;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.InvalidBean;
import com.example.xu_library.bean.PreBookBean;
import com.example.xu_library.bean.ReceptionBean;
import com.example.xu_library.bean.SchedulingBean;
import com.example.xu_library.bean.SchedulingDetailsBean;
import com.example.xu_library.bean.StayBean;
import com.example.xu_library.bean.StayInFileBean;
import com.example.xu_library.bean.YunImgs;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReceptionApi {

    @POST("Api/Home/city_list")
    Observable<GetCityBean> city_list(

    );

    /**
     * stay, unreach, reach, reception, prebook and client_valid share the same sid and uid form.
     * unreach, reach and prebook all decode into PreBookBean.ResultBean, so those three responses
     * must match one shape.
     */
    @FormUrlEncoded
    @POST("Api/User/stay")
    Observable<BaseResponse<StayBean.ResultBean>> stay(
            @Field("sid") String sid,
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST("Api/User/unreach")
    Observable<BaseResponse<PreBookBean.ResultBean>> unreach(
            @Field("sid") String sid,
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST("Api/User/reach")
    Observable<BaseResponse<PreBookBean.ResultBean>> reach(
            @Field("sid") String sid,
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST("Api/User/reception")
    Observable<BaseResponse<ReceptionBean.ResultBean>> reception(
            @Field("sid") String sid,
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST("Api/User/prebook")
    Observable<BaseResponse<PreBookBean.ResultBean>> prebook(
            @Field("sid") String sid,
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST("Api/User/client_valid")
    Observable<BaseResponse<ClientValidBean.ResultBean>> client_valid(
            @Field("sid") String sid,
            @Field("uid") String uid
    );

    /**
     * Takes a single id and returns one AppointMentBean2.DataBean, while client_orders below uses
     * AppointMentBean and adds paging.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/client_order")
    Observable<BaseResponse<AppointMentBean2.DataBean>> client_order(
            @Field("id") String id
    );

    /**
     * Pages through records for id and sid between start and end; page 1 goes out as page=1, and a
     * null size or date omits that key.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/client_orders")
    Observable<BaseResponse<AppointMentBean.ResultBean>> client_orders(
            @Field("id") String id,
            @Field("sid") String sid,
            @Field("start") String start,
            @Field("end") String end,
            @Field("page") int page,
            @Field("size") String size
    );

    /**
     * Parameter order differs from reserve_add (client_id first here, sid first there) even though
     * the keys overlap. Only the call-site order matters, so mixing the two up still compiles.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/reserve_update")
    Observable<BaseResponse<String>> reserve_update(
            @Field("client_id") String client_id
            , @Field("uid") String uid
            , @Field("sid") String sid
            , @Field("c_name") String c_name
            , @Field("c_sex") String c_sex
            , @Field("phone") String phone
            , @Field("intention_cartype") String intention_cartype
            , @Field("gettype") String gettype
            , @Field("reservation_time") String reservation_time
            , @Field("id") String id
            , @Field("rdid") String rdid
    );

    /**
     * Adds addtime and reason, which reserve_update lacks, while reserve_update has gettype and id
     * instead.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/reserve_add")
    Observable<BaseResponse<String>> reserve_add(
            @Field("sid") String sid
            , @Field("uid") String uid
            , @Field("client_id") String client_id
            , @Field("c_name") String c_name
            , @Field("c_sex") String c_sex
            , @Field("phone") String phone
            , @Field("intention_cartype") String intention_cartype
            , @Field("reservation_time") String reservation_time
            , @Field("addtime") String addtime
            , @Field("reason") String reason
            , @Field("rdid") String rdid
    );

    /**
     * The only call here keyed by uid alone.
     */
    @FormUrlEncoded
    @POST("Api/Home/getStaffDetails")
    Observable<BaseResponse<SchedulingDetailsBean.ResultBean>> getStaffDetails(
            @Field("uid") String uid
    );

    /**
     * Needs both token and id, whereas PublicApi.reservation_delete sends only an id.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/cancel")
    Observable<BaseResponse<String>> cancel(
            @Field("token") String token,
            @Field("id") String id
    );

    /*
     * 来店登记
     * */
    @FormUrlEncoded
    @POST("Api/Adviser/client_stay")
    Observable<BaseResponse<List<StayInFileBean.ResultBean>>> client_list(
            @Field("token") String token,
            @Field("start") String start,
            @Field("end") String end,
            @Field("page") int page,
            @Field("size") String size
    );


    /**
     * Uses sid where the neighbouring stay-list calls use token, but otherwise shares their start,
     * end, page and size fields.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/client_null")
    Observable<BaseResponse<List<InvalidBean.ResultBean>>> client_null(
            @Field("sid") String sid,
            @Field("start") String start,
            @Field("end") String end,
            @Field("page") int page,
            @Field("size") String size
    );

    /**
     * Decodes into the same StayInFileBean.ResultBean list as the method named client_list above,
     * whose path is Api/Adviser/client_stay. PublicApi's client_list is a different endpoint.
     */
    @FormUrlEncoded
    @POST("Api/Adviser/no_stay")
    Observable<BaseResponse<List<StayInFileBean.ResultBean>>> no_stay(
            @Field("token") String token,
            @Field("start") String start,
            @Field("end") String end,
            @Field("page") int page,
            @Field("size") String size
    );

    /**
     * Returns one SchedulingBean.ResultBean rather than a list, keyed by token only.
     */
    @FormUrlEncoded
    @POST("Api/Home/arrange_list")
    Observable<BaseResponse<SchedulingBean.ResultBean>> arrange_list(
            @Field("token") String token
    );

    /**
     * Paged like the lists above but keyed by token only, and it returns a List of
     * YunImgs.ResultBean.
     */
    @FormUrlEncoded
    @POST("Api/System/getShopYunimgs")
    Observable<BaseResponse<List<YunImgs.ResultBean>>> getShopYunimgs(
            @Field("token") String token,
            @Field("page") int page,
            @Field("size") String size
    );

    /**
     * Token-only update that answers with a String.
     */
    @FormUrlEncoded
    @POST("Api/Home/upSReceptionStatus")
    Observable<BaseResponse<String>> upSReceptionStatus(
            @Field("token") String token
    );
}
