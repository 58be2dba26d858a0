/*
 * Declares the HTTP endpoints that the app calls on its server, as one Retrofit service interface
 * whose methods each describe a single POST request. Most methods send
 * `application/x-www-form-urlencoded` bodies built from their `@Field` parameters. The one
 * exception, `upload`, sends a multipart body of prepared parts. Every call returns an RxJava 1
 * `Observable`, so nothing goes over the network until a caller subscribes, and each new
 * subscription sends the request again. Responses come back in two shapes: some are wrapped in
 * `BaseResponse<T>` and others are a bean type used directly, so callers must unwrap each method's
 * result to match its declared type.
 */
package com.example.peng_library;

import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.AddComeShopBean;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.AllBean;
import com.example.peng_library.bean.ApplicationBean;
import com.example.peng_library.bean.ApplyThroughBean;
import com.example.peng_library.bean.AppmsgBean;
import com.example.peng_library.bean.BackSoundBean;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_library.bean.CameraVisitPostBean;
import com.example.peng_library.bean.ClientAgainBean;
import com.example.peng_library.bean.ClientBaseBean;
import com.example.peng_library.bean.ClientDriveBean;
import com.example.peng_library.bean.ClientIncarBean;
import com.example.peng_library.bean.ClientListBean;
import com.example.peng_library.bean.ClientListTwoBean;
import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_library.bean.ClientOrderBean;
import com.example.peng_library.bean.ClientPaiBean;
import com.example.peng_library.bean.ClientStylesBean;
import com.example.peng_library.bean.ComeShopBean;
import com.example.peng_library.bean.DataAllBean;
import com.example.peng_library.bean.DefeatBean;
import com.example.peng_library.bean.DelComeShopBean;
import com.example.peng_library.bean.DelSoundBean;
import com.example.peng_library.bean.DminDeliverClientBean;
import com.example.peng_library.bean.FineSoundBean;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_library.bean.FollowupMobileBean;
import com.example.peng_library.bean.FollowupVisitDataBean;
import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.bean.LowIntentBean;
import com.example.peng_library.bean.MineApplicationBean;
import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_library.bean.NoReadBean;
import com.example.peng_library.bean.OldBean;
import com.example.peng_library.bean.OpinionBean;
import com.example.peng_library.bean.PersonalsBean;
import com.example.peng_library.bean.PointBean;
import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReadBean;
import com.example.peng_library.bean.RequirementPageBean;
import com.example.peng_library.bean.RequirementPageBeanTree;
import com.example.peng_library.bean.RequirementPageBeanTwo;
import com.example.peng_library.bean.ReserveAddBean;
import com.example.peng_library.bean.ReserveBean;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
import com.example.peng_library.bean.SaveClientBean;
import com.example.peng_library.bean.ShopImgBean;
import com.example.peng_library.bean.SoundBean;
import com.example.peng_library.bean.ThrouBean;
import com.example.peng_library.bean.TimeMarkBean;
import com.example.peng_library.bean.UserInfoBean;
import com.example.peng_mvp_library.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UserApis {

    //列表of页面 上传资料
    @FormUrlEncoded
    @POST("Api/System/reception_page2")
    Observable<RequirementPageBean> requirement_page(@Field("client_id") String client_id,
                                                     @Field("sid") String sid);

    /**
     * Posts to `reception_page2_2`. It repeats the `client_id` and `sid` pair that
     * `requirement_page` sends to `reception_page2`, then adds a token and nine profile fields as
     * separate form keys: `name`, `sex`, `phone`, `area`, `marry`, `child`, `source`, `photo` and
     * `job`. Because Retrofit matches fields by annotation rather than by position, the parameter
     * order here only matters to Java callers. Swapping two `String` arguments at a call site
     * still compiles but sends each value under the wrong key. Any argument passed as null is left
     * out of the body entirely.
     */
    @FormUrlEncoded
    @POST("Api/System/reception_page2_2")
    Observable<RequirementPageBeanTwo> reception_page(@Field("client_id") String client_id,
                                                      @Field("sid") String sid,
                                                      @Field("token") String token,
                                                      @Field("name") String name,
                                                      @Field("sex") String sex,
                                                      @Field("phone") String phone,
                                                      @Field("area") String area,
                                                      @Field("marry") String marry,
                                                      @Field("child") String child,
                                                      @Field("source") String source,
                                                      @Field("photo") String photo,
                                                      @Field("job") String job);


    // 需求和购车页面
    @FormUrlEncoded
    @POST("Api/System/reception_page3")
    Observable<RequirementPageBeanTree> reception_page3(@Field("client_id") String client_id,
                                                        @Field("sid") String sid,
                                                        @Field("token") String token,
                                                        @Field("intention_cartype") String intention_cartype,
                                                        @Field("intention_carcolor") String intention_carcolor,
                                                        @Field("buytime") String buytime,
                                                        @Field("budget") String budget,
                                                        @Field("financial") String financial,
                                                        @Field("replacement") String replacement,
                                                        @Field("demand_content") String demand_content);


    //拨打电话
    @FormUrlEncoded
    @POST("Api/Home/CallMobie")
    Observable<CallMobieBean> CallMobie(@Field("phone") String phone,
                                        @Field("tophone") String tophone,
                                        @Field("id") String id,
                                        @Field("client_id") String client_id,
                                        @Field("uid") String uid);

    //图片上传
    @Multipart
    @POST("Api/Uploads/uploads")
    Observable<BaseResponse<List<String>>> upload(@Part List<MultipartBody.Part> parts);

    //登录  
    @FormUrlEncoded
    @POST("Api/Login/login")
    Observable<BaseResponse<Loginbean>> login(@Field("phone") String phone,
                                              @Field("pwd") String pwd);

    //验证码请求
    @FormUrlEncoded
    @POST("Api/Login/sendsms")
    Observable<BaseResponse<String>> sendsms(@Field("phone") String phone);

    //设置密码 忘记密码
    @FormUrlEncoded
    @POST("Api/Login/forget")
    Observable<BaseResponse<Loginbean>> forget(@Field("phone") String phone,
                                               @Field("code") String code,
                                               @Field("password") String password);

    //自动登录
    @FormUrlEncoded
    @POST("Api/Login/auto_login")
    Observable<BaseResponse<Loginbean>> auto_login(@Field("token") String token);



    //新增到店客户
    @FormUrlEncoded
    @POST("Api/Message/add_come_shop")
    Observable<AddComeShopBean> add_come_shop(@Field("token") String token,
                                              @Field("ct_title") String ct_title);


    //到店  到店客户列表    
    @FormUrlEncoded
    @POST("Api/Message/come_shop")
    Observable<ComeShopBean> come_shop(@Field("token") String token);

    //新增到店客户 图片和意向客户图片
    @FormUrlEncoded
    @POST("Api/Message/shop_img")
    Observable<ShopImgBean> shop_img(@Field("ct_id") String ct_id,
                                     @Field("client_id") String client_id,
                                     @Field("token") String token);

    // 意向客户的图片 加载
    @FormUrlEncoded
    @POST("Api/Message/client_incar")
    Observable<ClientIncarBean> client_incar(@Field("uid") String uid,
                                             @Field("page") String page,
                                             @Field("size") String size);

    //未跟踪
    @FormUrlEncoded
    @POST("Api/Message/ad_user")
    Observable<AdUserBean> ad_user(@Field("token") String token,
                                   @Field("page") String page,
                                   @Field("size") String size);

    ///刪除到店客戶
    @FormUrlEncoded
    @POST("Api/Message/del_come_shop")
    Observable<DelComeShopBean> del_come_shop(@Field("ct_id") String ct_id);


    //新增客户浏览
    @FormUrlEncoded
    @POST("Api/Message/save_client")
    Observable<SaveClientBean> saveClient(@Field("token") String token, @Field("page") String page, @Field("size") String size);


    //客户信息
    @FormUrlEncoded
    @POST("Api/Message/client_message")
    Observable<BaseResponse<ClientMessageBean>> clientMessage(@Field("token") String token, @Field("client_id") String client_id);


    //近似
    @FormUrlEncoded
    @POST("Api/Message/client_again")
    Observable<ClientAgainBean> client_again(@Field("uid") String uid, @Field("page") String page, @Field("size") String size);


    //试驾
    @FormUrlEncoded
    @POST("Api/Message/client_drive")
    Observable<ClientDriveBean> client_drive(@Field("uid") String uid, @Field("page") String page, @Field("size") String size);


    // 已下证
    @FormUrlEncoded
    @POST("Api/Message/client_order")
    Observable<ClientOrderBean> client_order(@Field("uid") String uid, @Field("page") String page, @Field("size") String size);


    // 已交车
    @FormUrlEncoded
    @POST("Api/Message/client_pai")
    Observable<ClientPaiBean> client_pai(@Field("uid") String uid, @Field("page") String page, @Field("size") String size);


    //  是选车
    @FormUrlEncoded
    @POST("Api/Message/client_styles")
    Observable<ClientStylesBean> client_styles(@Field("uid") String uid, @Field("page") String page, @Field("size") String size);


    //意向低
    @FormUrlEncoded
    @POST("Api/Message/defeat")
    Observable<DefeatBean> defeat(@Field("token") String token, @Field("page") String page, @Field("size") String size);


    // 低意向客户
    @FormUrlEncoded
    @POST("Api/Message/Low_intention")
    Observable<LowIntentBean> lowIntent(@Field("token") String token, @Field("page") String page, @Field("size") String size);


    //客户跟踪分型权限    
    @FormUrlEncoded
    @POST("Api/System/apply_through")
    Observable<ApplyThroughBean> apply_through(@Field("token") String token, @Field("client_id") String client_id);


    @FormUrlEncoded
    @POST("Api/System/check_apply_through")
    Observable<ThrouBean> through(@Field("token") String token, @Field("id") String id, @Field("type") String type);


    //导购跟接修改时间
    @FormUrlEncoded
    @POST("Api/Home/adminDeliverClient")
    Observable<DminDeliverClientBean> adminDeliverClient(@Field("token") String token, @Field("client_id") String client_id, @Field("uid") String uid);


    //电话
    @FormUrlEncoded
    @POST("Api/Person/Personals")
    Observable<PersonalsBean> Personals(@Field("token") String token);


    //电话  管理月 
    @FormUrlEncoded
    @POST("Api/Person/admin_Personals")
    Observable<BaseResponse<ArrayList<AdminPersonalsBean>>> admin_Personals(@Field("token") String token,
                                                                            @Field("type") String type,
                                                                            @Field("page") String page,
                                                                            @Field("size") String size);

    //跟进资料详情
    @FormUrlEncoded
    @POST("Api/Home/followup_details")
    Observable<BaseResponse<FollowupDetailBean>> details(@Field("client_id") String client_id, @Field("f_id") String f_id);

    //管理员提交
    @FormUrlEncoded
    @POST("Api/Home/followupPost")
    Observable<BaseResponse<PostReceptionPage4.ResultBean>> followupPost(
            @Field("token") String token,
            @Field("f_id") String f_id,
            @Field("client_id") String client_id,
            @Field("f_mstarttime") String f_mstarttime,
            @Field("f_mendtime") String f_mendtime,
            @Field("f_wximg") String f_wximg,
            @Field("f_wxtime") String f_wxtime,
            @Field("result") String result,
            @Field("level") String level,
            @Field("nexttime") String nexttime,
            @Field("follow") String follow,
            @Field("strategy") String strategy,
            @Field("content") String content,
            @Field("cdid") String cdid,
            @Field("cartype") String cartype,
            @Field("carcolor") String carcolor,
            @Field("carprice") String carprice,
            @Field("carip") String carip,
            @Field("carid") String carid,
            @Field("d_brand") String d_brand,
            @Field("d_cartype") String d_cartype,
            @Field("d_shopname") String d_shopname,
            @Field("d_content") String d_content
    );


    //是否可以申请跟进电话
    @FormUrlEncoded
    @POST("Api/Home/isFollowupMobile")
    Observable<BaseResponse<FollowupMobileBean.ResultBean>> isFollowupMobile(
            @Field("token") String token,
            @Field("client_id") String client_id);


    //申请跟进页面-上传照片
    @FormUrlEncoded
    @POST("Api/Home/cameraVisitPost")
    Observable<CameraVisitPostBean> CallMobie(
            @Field("client_id") String client_id,
            @Field("token") String token
    );


    //Home-获取地理位置
    @FormUrlEncoded
    @POST("Api/Home/cameraFifteenSecond")
    Observable<CameraFifteenSecondBean> cameraFifteenSecond(
            @Field("token") String token,
            @Field("push_data") String push_data,
            @Field("uid") String uid
    );

    //回访详情
    @FormUrlEncoded
    @POST("Api/Home/returnVisitDetails")
    Observable<BaseResponse<ReturnVisitDetailsBean>> returnVisitDetails(
            @Field("f_id") String f_id
    );

    //回访提交页面显示拜访地址
    @FormUrlEncoded
    @POST("Api/Home/followupVisitData")
    Observable<BaseResponse<FollowupVisitDataBean>> followupVisitData(
            @Field("vid") String vid
    );


    // 个人维护信息
    @FormUrlEncoded
    @POST("Api/User/messige")
    Observable<BaseResponse<UserInfoBean>> messige(@Field("token") String token);

    // 提交评论
    @FormUrlEncoded
    @POST("Api/Mine/opinion")
    Observable<OpinionBean> opinion(@Field("token") String token, @Field("content") String content);

    /**
     * Sends only the token to `Api/Mine/point`, and the result arrives wrapped in
     * `BaseResponse<PointBean>`. That wrapper must be unwrapped before `PointBean` can be used,
     * unlike `opinion` just above, which returns its bean directly. If the token is null, Retrofit
     * sends a body with no fields at all.
     */
    @FormUrlEncoded
    @POST("Api/Mine/point")
    Observable<BaseResponse<PointBean>> point(@Field("token") String token);

    // 微信录音列表
    @FormUrlEncoded
    @POST("Api/Mine/sound")
    Observable<BaseResponse<ArrayList<MineFineSoundBean>>> sound(@Field("token") String token,
                                                                 @Field("page") String page,
                                                                 @Field("size") String size,
                                                                 @Field("uid") String uid,
                                                                 @Field("starttime") String starttime,
                                                                 @Field("endtime") String endtime);

    // 微信精彩语音
    @FormUrlEncoded
    @POST("Api/Mine/fine_sound")
    Observable<BaseResponse<ArrayList<FineSoundBean>>> fineSound(@Field("token") String token,
                                                                 @Field("page") String page,
                                                                 @Field("size") String size,
                                                                 @Field("uid") String uid,
                                                                 @Field("starttime") String starttime,
                                                                 @Field("endtime") String endtime);

    // 微信读取时间
    @FormUrlEncoded
    @POST("Api/Mine/time_mark")
    Observable<BaseResponse<TimeMarkBean>> time_mark(@Field("uid") String uid);


    // 未读消息清空
    @FormUrlEncoded
    @POST("Api/Mine/no_read")
    Observable<NoReadBean> no_read(@Field("token") String token);

    // 员工预约申请
    @FormUrlEncoded
    @POST("Api/Mine/application")
    Observable<BaseResponse<ArrayList<ApplicationBean>>> application(@Field("token") String token,
                                                                     @Field("page") String page,
                                                                     @Field("size") String size

    );

    // 未读消息
    @FormUrlEncoded
    @POST("Api/Mine/appmsg")
    Observable<BaseResponse<ArrayList<AppmsgBean>>> appmsg(@Field("token") String token,
                                                           @Field("page") String page,
                                                           @Field("size") String size

    );

    // 设置当前为已读消息
    @FormUrlEncoded
    @POST("Api/Mine/read")
    Observable<ReadBean> appmsg(@Field("id") String id
    );


    // 预约的提交申请-员工预约
    @FormUrlEncoded
    @POST("Api/Mine/reserve")
    Observable<BaseResponse<ReserveBean>> reserve(@Field("uid") String uid, @Field("time") String time, @Field("page") String page, @Field("size") String size);

    // 预约的新增
    @FormUrlEncoded
    @POST("Api/Mine/reserve_add")
    Observable<ReserveAddBean> reserve_add(@Field("uid") String uid,
                                           @Field("c_id") String c_id,
                                           @Field("client_name") String client_name,
                                           @Field("client_sex") String client_sex,
                                           @Field("client_phone") String client_phone,
                                           @Field("intention_cartype") String intention_cartype,
                                           @Field("gettype") String gettype,
                                           @Field("addtime") String addtime,
                                           @Field("sid") String sid
    );


    // 客户资料新增
    @FormUrlEncoded
    @POST("Api/Mine/client_list")
    Observable<BaseResponse<ClientListTwoBean>> client_list(
            @Field("sid") String sid,
            @Field("page") String page,
            @Field("size") String size,
            @Field("name") String name,
            @Field("uid") String uid
    );

    // 客户资料
    @FormUrlEncoded
    @POST("Api/Mine/client_list")
    Observable<ClientListBean> client_list(
            @Field("sid") String sid,
            @Field("page") String page,
            @Field("name") String name
    );

    // 客户查询
    @FormUrlEncoded
    @POST("Api/Mine/client_list")
    Observable<MineApplicationBean> client(
            @Field("sid") String sid,
            @Field("uid") String uid,
            @Field("name") String name,
            @Field("page") String page,
            @Field("size") String size,
            @Field("type") String type
    );

    //   语音录入 语音删除
    @FormUrlEncoded
    @POST("Api/Mine/del_sound")
    Observable<DelSoundBean> del_sound(
            @Field("f_id") String f_id
    );

    //   语音录入 语音提交 回访,跟进
    @FormUrlEncoded
    @POST("Api/Mine/update_sound")
    Observable<SoundBean> update_sound(
            @Field("f_id") String f_id
    );

    //    语音录入 返回
    @FormUrlEncoded
    @POST("Api/Mine/back_sound")
    Observable<BackSoundBean> back_sound(
            @Field("f_id") String f_id
    );


    // 全部
    @FormUrlEncoded
    @POST("Api/Adviser/all")
    Observable<AllBean> all(@Field("token") String token, @Field("type") String type, @Field("page") String page, @Field("size") String size);


    // 日期
    @FormUrlEncoded
    @POST("Api/Adviser/date_all")
    Observable<DataAllBean> dateAll(@Field("token") String token, @Field("page") String page, @Field("size") String size);


    // 旧客
    @FormUrlEncoded
    @POST("Api/Adviser/old")
    Observable<OldBean> old(@Field("token") String token, @Field("type") String type, @Field("page") String page, @Field("size") String size);

    //  客户基本信息
    @FormUrlEncoded
    @POST("Api/Mine/client_base")
    Observable<BaseResponse<ClientBaseBean>> client_base(@Field("id") String id
    );
}
