/*
 * Lets a user view, fill in or update one client follow-up record, chosen by the intent's type and
 * updata extras, and submit it through the presenter. parseIntentData reads the ids and flags,
 * initView builds the date pickers and applies the view or edit mode, and onResume asks the
 * presenter for the follow-up time list and the record. The presenter answers through setData,
 * getFollowupTime, getTacticsList, getCardataList and upload, which fill the form and popup lists.
 * Shared fields such as dengJi, isMode, pic, f_result, carId and dingDanTime gather the user's
 * picks, and the submit button reads them into followupPost or followupVisitUpdata. A posted
 * "time" event rebuilds the follow-up time picker, so each place that posts it sets etFollowUpTime
 * first.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.GridImageAdapter;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.Logg;
import com.example.peng_mvp_library.utils.PopupWindowUtils;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;
import com.example.xu_library.utils.time.CustomDatePicker;
import com.example.xu_library.utils.time.CustomDatePicker2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.DetailsActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.NeedWriteActivity;
import com.dradenia.bluecar.ui.main.measure.ZhuGuanActivity;
import com.dradenia.bluecar.widget.DecimalDigitsInputFilter;
import com.dradenia.bluecar.widget.MUtils;
import com.dradenia.bluecar.widget.YuYinUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class MicroLetterToFollowUpActivity extends BaseActivity<MicroLetterToFollowUpPresenter, MicroLetterToFollowUpModel> implements MicroLetterToFollowUpContract.View {


    /**
     * Opens DetailsActivity for the client; the click handler checks mClientId before starting it.
     */
    @BindView(R.id.ll_essential_information)
    LinearLayout llEssentialInformation;
    /**
     * Opens NeedWriteActivity with the client id and the view or edit type.
     */
    @BindView(R.id.ll_customer_demand)
    LinearLayout llCustomerDemand;
    /**
     * Opens the tactics popup, and a tactic picked there is written into tvFFtcontent.
     */
    @BindView(R.id.ll_f_ftcontent)
    LinearLayout ll_f_ftcontent;
    /**
     * Holds the result label ("未定", "订单", "交车" or "战败"), which decides which branch the submit
     * button sends; any other text sends nothing.
     */
    @BindView(R.id.tv_reception_of_the_results)
    TextView tvReceptionOfTheResults;
    /**
     * Shows the image count with the "张" suffix; setData, upload and image deletion update it.
     */
    @BindView(R.id.tvPhotoNumber)
    TextView tvPhotoNumber;
    /**
     * Visit time, set to the current minute in initView and replaced by the record's f_wxtime in
     * setData; followupPost sends its text.
     */
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    /**
     * Tactic text for the undecided and order branches, sent as the follow-up content.
     */
    @BindView(R.id.tv_f_ftcontent)
    TextView tvFFtcontent;
    /**
     * Comma-joined image paths, for example "a.jpg,b.jpg". They come from the record's f_wximg,
     * upload replaces them, a delete rebuilds them, and every submit call sends them.
     */
    String pic = "";

    /**
     * At most one player is kept here: play() releases the old one first, and the completion,
     * error and onDestroy paths release it and clear the field.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Shown only when the record carries a postil audio path.
     */
    @BindView(R.id.flAudio)
    FrameLayout flAudio;
    /**
     * Tapping it starts playback. Its image switches between the record_1 animation and the shouji
     * still image.
     */
    @BindView(R.id.audioAnim)
    ImageView audioAnim;
    /**
     * Set by play() and cleared on completion, error or IOException; while true, taps on audioAnim
     * are ignored.
     */
    private boolean isZhuGuanPlaying = false;

    private AnimationDrawable animationDrawable;

    //----------------------微信跟进----------------------------------------------------

    private RecyclerView recyclerView, recyclerView2, recyclerView3;
    /**
     * Follow-up mode label for the undecided and order sections; modePop writes the chosen text
     * here and sets isMode.
     */
    @BindView(R.id.tv_telephone_follow_up)
    TextView tvTelephoneFollowUp;
    /**
     * Next follow-up time. The "time" handler reads its first 16 characters as the picker's start
     * value, so any text set here before a "time" post needs at least 16 characters.
     */
    @BindView(R.id.et_follow_up_time)
    TextView etFollowUpTime;
    /**
     * Follow-up mode label for the defeat section; it shares isMode with tvTelephoneFollowUp.
     */
    @BindView(R.id.tv_zhanbai_telephone_follow_up)
    TextView tvZhanbaiTelephoneFollowUp;
    /**
     * Free-text note for the undecided and order branches; ivYuYin can fill it by voice.
     */
    @BindView(R.id.etBenZhu)
    EditText etBenZhu;
    /**
     * The defeat section's fields (etCarName, etMode, etStoreName, etReason) are sent only by the
     * "战败" branch of the submit button.
     */
    @BindView(R.id.etCarName)
    EditText etCarName;
    @BindView(R.id.etMode)
    EditText etMode;
    @BindView(R.id.etStoreName)
    EditText etStoreName;
    @BindView(R.id.etReason)
    EditText etReason;
    /**
     * Defeat follow-up time, set by customDatePicker3 or by setData for result "4".
     */
    @BindView(R.id.et_zhanbai_follow_up_time)
    TextView etZhanbaiFollowUpTime;
    /**
     * Note for the defeat branch; ivZhanBaiYuYin can fill it by voice.
     */
    @BindView(R.id.etZhanBaiBenZhu)
    EditText etZhanBaiBenZhu;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Section for the "未定" and "订单" results; both results show this same layout.
     */
    @BindView(R.id.llDingDan)
    LinearLayout llDingDan;
    /**
     * Delivery section for the "交车" result, holding car type, colour, price, id numbers and the
     * OD/D level.
     */
    @BindView(R.id.llJiaoChe)
    LinearLayout llJiaoChe;
    /**
     * Defeat section for the "战败" result.
     */
    @BindView(R.id.llZhanBai)
    LinearLayout llZhanBai;
    /**
     * Submit button. It is hidden in view mode, and on success the presenter's callbacks finish
     * the activity.
     */
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.llZhanBai2)
    LinearLayout llZhanBai2;
    /**
     * Opens the result picker, which does nothing when updata is "updata", so an existing record
     * keeps its result.
     */
    @BindView(R.id.llJieDaiResult)
    LinearLayout llJieDaiResult;
    @BindView(R.id.llNextTime)
    LinearLayout llNextTime;
    /**
     * Opens the tactics popup for the defeat section; the pick lands in tvCe.
     */
    @BindView(R.id.llCeLue)
    LinearLayout llCeLue;
    /**
     * Defeat tactic text, sent as content by the "战败" branch.
     */
    @BindView(R.id.tv_ce)
    TextView tvCe;
    /**
     * Delivery price; initView gives it a DecimalDigitsInputFilter with argument 2.
     */
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etColor)
    EditText etColor;
    @BindView(R.id.etCheJiaHao)
    EditText etCheJiaHao;
    @BindView(R.id.etZhengJianHao)
    EditText etZhengJianHao;
    /**
     * Car type label; picking from CarTypeListAdapter also sets carId, which is sent with it.
     */
    @BindView(R.id.etCheXing)
    TextView etCheXing;
    /**
     * Opens a two-choice popup that sets dengJi to "OD" or "D" and writes the shown text into
     * tvDengJi3.
     */
    @BindView(R.id.llDengJi3)
    LinearLayout llDengJi3;
    @BindView(R.id.tvDengJi3)
    TextView tvDengJi3;
    /**
     * Voice input row, hidden in view mode.
     */
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.llZhanBaiYuYin)
    LinearLayout llZhanBaiYuYin;
    @BindView(R.id.ivYuYin)
    ImageView ivYuYin;
    @BindView(R.id.ivZhanBaiYuYin)
    ImageView ivZhanBaiYuYin;
    /**
     * Supervisor row, shown only when the login job is "1" and updata is non-empty.
     */
    @BindView(R.id.llZhuGuan)
    LinearLayout llZhuGuan;
    /**
     * Opens ZhuGuanActivity, passing mFid under the extra key "fr_id".
     */
    @BindView(R.id.tvPiZhu)
    TextView tvPiZhu;
    @BindView(R.id.ivReasonYuYin)
    ImageView ivReasonYuYin;
    /**
     * Add-image button, shown only while the record has no images; setData and upload hide it once
     * there are images to show.
     */
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    /**
     * Image grid, four columns, filled by AddImageAdapter.
     */
    @BindView(R.id.recyclers)
    RecyclerView recyclers;
    private AddImageAdapter mAdapter;
    /**
     * Relative path of the supervisor audio, set first from the intent and then from the record's
     * fr_postil; play() appends it to the media host prefix.
     */
    private String mPostil = "";
    private String mTime = "";
    /**
     * Level code sent with the follow-up. "1" to "5" stand for N, H, A, B and C, while "O", "D",
     * "F" and "OD" are sent as they are. The follow-up time picker refuses to open while this is
     * empty.
     */
    private String dengJi = "";
    /**
     * Follow-up mode code, "1" for phone and "2" for WeChat. modePop sets it, and so does setData
     * from f_type.
     */
    private String isMode = "";

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    //----------------------微信跟进----------------------------------------------------

    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    /**
     * Level letter in the undecided and order sections; initViewLevel, clickListenter and
     * DengJiListAdapter write it.
     */
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    /**
     * Opens the level list only when f_result is "1".
     */
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    /**
     * Level label in the defeat section. initViewLevel writes it on every call, whichever view it
     * is passed.
     */
    @BindView(R.id.tc_lev)
    TextView tcLev;
    /**
     * Server record, null until setData runs. The update branches of the submit button read f_id,
     * f_id2, f_wxtime and d_id from it, so it must be loaded before an update is sent.
     */
    private ReturnVisitDetailsBean clientMessageBeans;
    /**
     * Car type id chosen in CarTypeListAdapter, sent by the submit calls; it stays empty until a
     * car type is picked.
     */
    private String carId = "";
    private String mClientId, mType, mFrId;//类型 0：查看，1：写跟进
    /**
     * Record id. "0" skips loading details in initPresenter, and followupPost and the supervisor
     * screen receive it.
     */
    private String mFid;


    /**
     * Passed to PictureSelector as the preselected media.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound on PictureSelector picks; the MultiImageSelector path uses its own limit of 9.
     */
    private int maxSelectNum = 10;
    protected GridImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_micro_letter_to_follow_up;
    }

    /**
     * customDatePicker sets the visit time and customDatePicker3 the defeat time.
     * customDatePicker2 exists only after a "time" event has been handled, because it is rebuilt
     * on each one.
     */
    private CustomDatePicker customDatePicker, customDatePicker3;
    private CustomDatePicker2 customDatePicker2;
    /**
     * "updata" here means an existing record is being edited. Submit then uses followupVisitUpdata
     * and the result picker stays locked; an empty value hides the supervisor row.
     */
    private String updata;
    /**
     * Current time as "yyyy-MM-dd HH:mm", taken once in initView; every picker opens at it.
     */
    private String now;
    private DengJiListAdapter dengJiListAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs before the mode setup, so the filter stays in place when initAction later enables
        // or disables the field.
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {
            llZhuGuan.setVisibility(View.VISIBLE);
        } else {
            llZhuGuan.setVisibility(View.GONE);
        }

        // Checked after the job test, so an empty or null updata hides the supervisor row even for
        // job "1".
        if (TextUtils.isEmpty(updata)) {
            llZhuGuan.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(updata)) {
            llZhuGuan.setVisibility(View.GONE);
        }
        // The pattern gives 16 characters, the same length the "time" handler cuts etFollowUpTime
        // to and the format the pickers expect.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());

        // Default visit time for a new follow-up; setData overwrites it when a record arrives.
        tvReturnDate.setText(now);
        //回访的时间
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvReturnDate.setText(time);

            }
        }, now, "2020-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        //跟进日期
        mPresenter.mRxManager.on("time", o -> {
            customDatePicker2 = new CustomDatePicker2(this, "请选择时间", new CustomDatePicker2.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    etFollowUpTime.setText(time);

                }
            }, now, etFollowUpTime.getText().toString().substring(0,16)); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
            customDatePicker2.showSpecificTime(true); // 显示时和分

            customDatePicker2.setIsLoop(false); // 不允许循环滚动
        });
        //战败跟进
        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                etZhanbaiFollowUpTime.setText(time);
            }
        }, now, "2020-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker3.showSpecificTime(true); // 显示时和分
        customDatePicker3.setIsLoop(true); // 允许循环滚动


        // Runs last, after all views are bound and the pickers built, and applies the view or edit
        // mode from the intent's type.
        initAction(mType);


    }

    //区分是否可编辑
    private void initAction(String action) {
        // "1" enables the inputs and shows the voice rows and submit button, while "0" does the
        // reverse. Any other value leaves the layout's defaults, and a null type throws
        // NullPointerException in the switch.
        switch (action) {
            case "1":
                etFollowUpTime.setEnabled(true);
                etBenZhu.setEnabled(true);
                etCheXing.setEnabled(true);
                etColor.setEnabled(true);
                etPrice.setEnabled(true);
                etZhengJianHao.setEnabled(true);
                etCheJiaHao.setEnabled(true);
                etCarName.setEnabled(true);
                etMode.setEnabled(true);
                etStoreName.setEnabled(true);
                etReason.setEnabled(true);
                etZhanbaiFollowUpTime.setEnabled(true);
                tvZhanbaiTelephoneFollowUp.setEnabled(true);
                etZhanBaiBenZhu.setEnabled(true);
                llJieDaiResult.setEnabled(true);
                llCeLue.setEnabled(true);
                tvReturnDate.setEnabled(true);
                llLuyin.setVisibility(View.VISIBLE);
                tvSuccess.setVisibility(View.VISIBLE);
                llZhanBaiYuYin.setVisibility(View.VISIBLE);
                ivAdd.setEnabled(true);
                llJieDaiResult.setEnabled(true);
                ll_f_ftcontent.setEnabled(true);
                llLevel.setEnabled(true);
                tvTelephoneFollowUp.setEnabled(true);
                break;
            case "0":
                etFollowUpTime.setEnabled(false);
                etBenZhu.setEnabled(false);
                etCheXing.setEnabled(false);
                etColor.setEnabled(false);
                etPrice.setEnabled(false);
                etZhengJianHao.setEnabled(false);
                etCheJiaHao.setEnabled(false);
                etCarName.setEnabled(false);
                etMode.setEnabled(false);
                etStoreName.setEnabled(false);
                etReason.setEnabled(false);
                etZhanbaiFollowUpTime.setEnabled(false);
                tvZhanbaiTelephoneFollowUp.setEnabled(false);
                etZhanBaiBenZhu.setEnabled(false);
                llJieDaiResult.setEnabled(false);
                llCeLue.setEnabled(false);
                tvReturnDate.setEnabled(false);
                ll_f_ftcontent.setEnabled(false);
                ivAdd.setEnabled(false);
                tvTelephoneFollowUp.setEnabled(false);
                llLuyin.setVisibility(View.GONE);
                tvSuccess.setVisibility(View.GONE);
                llZhanBaiYuYin.setVisibility(View.GONE);
                llLuyin.setVisibility(View.GONE);
                llLevel.setEnabled(false);


                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the detail, demand or supervisor screens
        // refetches the follow-up times. The record is fetched again only while none has arrived or
        // the screen is read-only (a supervisor's note may be new), as setData rewrites the form
        // fields and images from the server record.
        mPresenter.getFollowupTime(MUtils.getToken());
        if (clientMessageBeans == null || mType.equals("0")) {
            initPresenter();
        }

    }

    /**
     * Returns the mContext held by BaseActivity, which the adapters and voice input use.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void setListeners() {
        // Every handler is attached through subscribeClick, so this runs once after the views are
        // bound.
        super.setListeners();
        //查看基本信息
        subscribeClick(llEssentialInformation, o -> {
            // Only null is refused here. An empty client id still opens the screen but leaves out
            // the "client_id" extra.
            if (mClientId == null) {
                showToast("信息不全");
            } else {
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("vid", "");
                if (!TextUtils.isEmpty(mClientId)) {
                    intent.putExtra("client_id", mClientId);
                }
                // The shop id is added only when the stored login info has a non-empty one.
                if (!TextUtils.isEmpty(PrefsHelper.getLoginInfo().getSid())) {
                    intent.putExtra("sid", PrefsHelper.getLoginInfo().getSid());
                }
                intent.putExtra("type", mType);//类型 0：只看，1：可以编辑
                startActivity(intent);
            }

        });
        //查看客户需求
        subscribeClick(llCustomerDemand, o -> {
            // Same null-only check; unlike the details screen, "sid" is put here even when empty.
            if (mClientId == null) {
                showToast("信息不全");
            } else {
                Intent intent2 = new Intent(this, NeedWriteActivity.class);
                intent2.putExtra("yunId", mClientId);
                intent2.putExtra("sid", PrefsHelper.getLoginInfo().getSid());
                intent2.putExtra("vid", "");
                intent2.putExtra("type", mType);//类型 0：只看，1：可以编辑
                startActivity(intent2);
            }

        });

        //更改意向等级
        subscribeClick(llDengJi3, o -> {
            // A fresh popup is inflated on each tap. Its two entries set the delivery level, whose
            // code is what the "交车" branch sends.
            @SuppressLint("InflateParams") View jiaoCheView = LayoutInflater.from(this).inflate(R.layout.popu_jiao_che, null, false);
            TextView tvOD = $(jiaoCheView, R.id.tvOD);
            TextView tvD = $(jiaoCheView, R.id.tvD);
            PopupWindowUtils.setPopupWindowCenter(jiaoCheView, 0.5f, 0, 40, this);
            tvOD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvDengJi3.setText(tvOD.getText().toString());
                    dengJi = "OD";
                    PopupWindowUtils.dissWindow();
                }
            });

            tvD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvDengJi3.setText(tvD.getText().toString());
                    dengJi = "D";
                    PopupWindowUtils.dissWindow();
                }
            });


        });
        subscribeClick(ToolBarBackButton, o -> {
            finish();
        });
        //回访时间
        subscribeClick(tvReturnDate, o -> {
            // Always opens at the current time, not at the shown visit time.
            customDatePicker.show(now);
        });
        //微信跟进结果
        subscribeClick(llJieDaiResult, o -> {
            // updata is compared with equals, so a null value throws here; the result choices are
            // offered only for new follow-ups.
            if (!updata.equals("updata")) {
                @SuppressLint("InflateParams") View view1 = LayoutInflater.from(this).inflate(R.layout.popu_jiedai2, null, false);
                TextView tvWeiDing = $(view1, R.id.tv_pending);
                TextView tvDingDan = $(view1, R.id.tv_the_order);
                TextView tvJiaoChe = $(view1, R.id.tv_in_the_car);
                TextView tvZhanBai = $(view1, R.id.tv_the_defeat_of);
                PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, this);
                // The first layout given is shown and the other two hidden. "未定" and "订单" both
                // show llDingDan, while "交车" and "战败" show their own sections.
                clickListenter(tvWeiDing, llDingDan, llJiaoChe, llZhanBai);
                clickListenter(tvDingDan, llDingDan, llJiaoChe, llZhanBai);
                clickListenter(tvJiaoChe, llJiaoChe, llDingDan, llZhanBai);
                clickListenter(tvZhanBai, llZhanBai, llDingDan, llJiaoChe);
            }


        });

        //等级
        subscribeClick(llLevel, o -> {
            // clickListenter sets f_result to "2" for every choice but "未定", so the level list
            // opens only for undecided follow-ups.
            if (f_result.equals("1")) {
                showPop(tvLevel);
            }

        });
        //跟进时间
        subscribeClick(etFollowUpTime, o -> {
            // A level must be chosen first, because choosing one also fills etFollowUpTime and
            // posts "time", which creates customDatePicker2.
            if (TextUtils.isEmpty(dengJi)) {
                showToast("请选择等级");
            } else {
                customDatePicker2.show(now);
            }
        });
        //跟进方式
        subscribeClick(tvTelephoneFollowUp, o -> {
            modePop(tvTelephoneFollowUp);
        });
        //跟进内容的点击
        subscribeClick(ll_f_ftcontent, o -> {
            // The popup's list is stored in recyclerView before the request, and getTacticsList
            // fills it when the response arrives. The car type popup uses the same field, so the
            // response fills whichever popup was opened last.
            @SuppressLint("InflateParams") View view2 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(view2, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
            mPresenter.getTacticsList(MUtils.getToken());

        });
        subscribeClick(ivYuYin, o -> {
            YuYinUtils.initSpeech(getContext(), etBenZhu);
        });
        //调用获取车型
        subscribeClick(etCheXing, o -> {
            // Requests car types with argument "0"; getCardataList then binds them to this popup's
            // list.
            @SuppressLint("InflateParams") View carView = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(carView, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(carView, 0.5f, 0, 40, this);
            mPresenter.getCardataList(MUtils.getToken(), "0");
        });
        subscribeClick(tvZhanbaiTelephoneFollowUp, o -> {
            modePop(tvZhanbaiTelephoneFollowUp);

        });

        //战败策略

        subscribeClick(llCeLue, o -> {
            // Uses the same tactics request as the normal section, because TacticsListAdapter
            // writes a pick into both tvFFtcontent and tvCe.
            @SuppressLint("InflateParams") View view2 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(view2, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
            mPresenter.getTacticsList(MUtils.getToken());
        });
        subscribeClick(ivZhanBaiYuYin, o -> {
            YuYinUtils.initSpeech(getContext(), etZhanBaiBenZhu);
        });
        // The branch is chosen by the shown result text. "未定" sends result "1" with dengJi, "订单"
        // sends "2" with level "O", "交车" sends "3" with dengJi and the car fields, and "战败" sends
        // "4" with the defeat fields. Each branch passes nulls or empty strings for the other
        // sections, and updata picks update over post.
        subscribeClick(tvSuccess, o -> {
            if (tvReceptionOfTheResults.getText().toString().equals("未定")) {
                if (updata.equals("updata")) {
                    // Update needs clientMessageBeans loaded, since its record ids and visit time
                    // come from the server record rather than the form.
                    mPresenter.followupVisitUpdata("", mClientId, dengJi, "1", "", "", null, null, null, "", "", "", "", "", clientMessageBeans.getF_id(), clientMessageBeans.getF_id2(), isMode, etFollowUpTime.getText().toString(), tvFFtcontent.getText().toString(), etBenZhu.getText().toString(), null, null, null, null, null, "2", pic, clientMessageBeans.getF_wxtime());
                } else {
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, null, null, pic, tvReturnDate.getText().toString(), "1", dengJi, etFollowUpTime.getText().toString(), isMode, tvFFtcontent.getText().toString(), etBenZhu.getText().toString(), carId, null, null, null, null, null, null, null, null, null);
                }

            } else if (tvReceptionOfTheResults.getText().toString().equals("订单")) {
                if (updata.equals("updata")) {
                    //订单更新
                    mPresenter.followupVisitUpdata("", mClientId, "O", "2", "", "", null, null, null, "", "", "", "", "", clientMessageBeans.getF_id(), clientMessageBeans.getF_id2(), isMode, etFollowUpTime.getText().toString(), tvFFtcontent.getText().toString(), etBenZhu.getText().toString(), null, null, null, null, null, "2", pic, clientMessageBeans.getF_wxtime());
                } else {
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, null, null, pic, tvReturnDate.getText().toString(), "2", "O", etFollowUpTime.getText().toString(), isMode, tvFFtcontent.getText().toString(), etBenZhu.getText().toString(), carId, null, null, null, null, null, null, null, null, null);
                }
            } else if (tvReceptionOfTheResults.getText().toString().equals("交车")) {
                if (updata.equals("updata")) {
                    // setData for result "3" fills tvDengJi3 but not dengJi, so the level sent is
                    // whatever the OD/D popup or earlier code last stored.
                    mPresenter.followupVisitUpdata("", mClientId, dengJi, "3", null, "", null, null, carId, etCheXing.getText().toString(), etColor.getText().toString(), etPrice.getText().toString(), etZhengJianHao.getText().toString(), etCheJiaHao.getText().toString(), clientMessageBeans.getF_id(), clientMessageBeans.getF_id2(), null, null, null, null, null, null, null, null, null, "2", pic, clientMessageBeans.getF_wxtime());
                    //交车更新
                } else {
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, null, null, pic, tvReturnDate.getText().toString(), "3", dengJi, null, null, null, null, carId, etCheXing.getText().toString(), etColor.getText().toString(), etPrice.getText().toString(), etZhengJianHao.getText().toString(), etCheJiaHao.getText().toString(), null, null, null, null);
                }

            } else if (tvReceptionOfTheResults.getText().toString().equals("战败")) {
                if (updata.equals("updata")) {
                    //战败更新
                    mPresenter.followupVisitUpdata("", mClientId, "F", "4", null, "", null, null, null, null, null, null, null, null, clientMessageBeans.getF_id(), clientMessageBeans.getF_id2(), isMode, etZhanbaiFollowUpTime.getText().toString(), tvCe.getText().toString(), etZhanBaiBenZhu.getText().toString(), clientMessageBeans.getD_id(), etCarName.getText().toString(), etMode.getText().toString(), etStoreName.getText().toString(), etReason.getText().toString(), "2", pic, clientMessageBeans.getF_wxtime());
                } else {
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, null, null, pic, tvReturnDate.getText().toString(), "4", null, etZhanbaiFollowUpTime.getText().toString(), isMode, tvCe.getText().toString(), etZhanBaiBenZhu.getText().toString(), null, null, null, null, null, null, etCarName.getText().toString(), etMode.getText().toString(), etStoreName.getText().toString(), etReason.getText().toString());
                }
            }

        });
        //战败时间
        subscribeClick(etZhanbaiFollowUpTime, o -> {
            // Opens at the current time, like the other pickers.
            customDatePicker3.show(now);

        });
        subscribeClick(tvPiZhu, o -> {
            Intent intent1 = new Intent(getContext(), ZhuGuanActivity.class).putExtra("fr_id", mFid);
            startActivity(intent1);
        });
        //战败原因语音识别
        subscribeClick(ivReasonYuYin, o -> {
            // Fills the defeat reason by voice input.
            YuYinUtils.initSpeech(getContext(), etReason);
        });
        //播放声音
        subscribeClick(audioAnim, o -> {
            // 未播放
            if (!isZhuGuanPlaying) {
                // The animation starts before play(), so the stop in playAnim(false) always finds
                // an AnimationDrawable on audioAnim.
                playAnim(true);
                play();
            }
        });

        //上传图片
        //附件
        subscribeClick(ivAdd, o -> {
            // Request code 1 is the one onActivityResult handles; up to 9 images can be chosen.
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.count(9);
            selector.start(this, 1);
        });
    }

    private void play() {
        // Set before any work, so a second tap during preparation is ignored.
        isZhuGuanPlaying = true;
        // Releasing the previous player first keeps only one MediaPlayer holding native resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            mediaPlayer = new MediaPlayer();
            // An empty or missing postil still builds a source from the prefix alone; the error
            // listener then reports the failure.
            mediaPlayer.setDataSource("http://media.example" + mPostil);
            // prepareAsync() keeps the main thread free, and playback starts once the audio is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();//开始播放
                }
            });
            mediaPlayer.prepareAsync();//准备播放
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //播放完毕
                    isZhuGuanPlaying = false;
                    playAnim(false);
                    mediaPlayer.release();
                    // Clears the field only when it still points at this player, so a newer player
                    // started meanwhile is not lost.
                    if (MicroLetterToFollowUpActivity.this.mediaPlayer == mediaPlayer) {
                        MicroLetterToFollowUpActivity.this.mediaPlayer = null;
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    showToast("播放错误");
                    playAnim(false);
                    // Returning true keeps MediaPlayer from also calling the completion listener,
                    // so isZhuGuanPlaying is cleared here.
                    isZhuGuanPlaying = false;
                    mediaPlayer.release();
                    if (MicroLetterToFollowUpActivity.this.mediaPlayer == mediaPlayer) {
                        MicroLetterToFollowUpActivity.this.mediaPlayer = null;
                    }
                    return true;
                }
            });
        } catch (IOException e) {
            // setDataSource failed before any listener was registered, so the flag, animation and
            // player are reset here by hand.
            isZhuGuanPlaying = false;
            playAnim(false);
            showToast("播放错误");
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so playback stops with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * play() is reached only after playAnim(true), so when false is passed the current drawable is
     * still the AnimationDrawable being cast and stopped.
     */
    private void playAnim(boolean isPlay) {
        Logg.i("isPlay" + isPlay);
        if (isPlay) {
            // The cast on the next line requires record_1 to be an animation-list drawable.
            audioAnim.setImageResource(R.drawable.record_1);
            animationDrawable = (AnimationDrawable) audioAnim.getDrawable();
            animationDrawable.start();
        } else {
            animationDrawable = (AnimationDrawable) audioAnim.getDrawable();
            animationDrawable.stop();
            audioAnim.setImageResource(R.drawable.shouji);
        }
    }


    /**
     * Both mode rows call this and write the same isMode, so a pick in either row changes what
     * both the normal and defeat submissions send.
     */
    private void modePop(TextView tv) {
        @SuppressLint("InflateParams") View view3 = LayoutInflater.from(this).inflate(R.layout.popu_mode, null, false);
        TextView tvPhone = $(view3, R.id.tvPhone);
        TextView tvWeiXin = $(view3, R.id.tvWeiXin);
        PopupWindowUtils.setPopupWindowCenter(view3, 0.5f, 0, 40, this);
        subscribeClick(tvPhone, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isMode = "1";
                tv.setText(tvPhone.getText().toString());
                PopupWindowUtils.dissWindow();
            }
        });
        subscribeClick(tvWeiXin, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isMode = "2";
                tv.setText(tvWeiXin.getText().toString());
                PopupWindowUtils.dissWindow();
            }
        });

    }

    /**
     * The popup's choice becomes the result label, which both the submit branches and f_result
     * depend on.
     */
    private void clickListenter(TextView textView, LinearLayout ll, LinearLayout ll2, LinearLayout ll3) {
        subscribeClick(textView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvReceptionOfTheResults.setText(textView.getText().toString());
                ll.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                // Only "未定" keeps f_result at "1"; "订单", "交车" and "战败" all become "2", and only
                // the level popup reads it.
                if (textView.getText().toString().equals("未定")) {
                    f_result = "1";
                } else {
                    f_result = "2";
                }
                if (textView.getText().toString().equals("订单")) {
                    tvLevel.setText("O");
                    // dingDanTime is the status "6" time from getFollowupTime, still empty if that
                    // list has not arrived. The "time" handler then needs it to be at least 16
                    // characters long.
                    etFollowUpTime.setText(dingDanTime);
                    mPresenter.mRxManager.post("time", dingDanTime);
                }
                if (textView.getText().toString().equals("未定")) {
                    tvLevel.setText("H");
                    dengJi = "2";
                    // Uses the second row of the follow-up time list, so that list must hold at
                    // least two entries; otherwise get(1) throws IndexOutOfBoundsException.
                    etFollowUpTime.setText(list.get(1).getFt_time());
                    mPresenter.mRxManager.post("time", list.get(1).getFt_time());
                }
                if (textView.getText().toString().equals("战败")) {
                    // Only the label changes; the "战败" submit branch sends its level code on its
                    // own.
                    tcLev.setText("F");
                }
                PopupWindowUtils.dissWindow();
            }
        });
    }

    //选择等级
    private void showPop(TextView textview) {
        // The popup's list is kept in recyclerView3, and the time request's callback fills it. The
        // field keeps pointing at this list after the popup closes.
        View view2 = LayoutInflater.from(this).inflate(R.layout.popu_weiding2, null, false);
        recyclerView3 = $(view2, R.id.recyclerView);
        PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
        mPresenter.getFollowupTime(MUtils.getToken());

    }

    /**
     * Maps a level letter to the code in dengJi: H becomes "2", A "3", B "4", C "5", while O, D
     * and F are kept. N matches no branch and leaves dengJi unchanged.
     */
    private void popClickListenter(TextView textView, TextView textView2) {

        subscribeClick(textView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                textView2.setText(textView.getText().toString());
                if (textView2.getText().toString().equals("H")) {
                    dengJi = "2";
                } else if (textView2.getText().toString().equals("A")) {
                    dengJi = "3";
                } else if (textView2.getText().toString().equals("B")) {
                    dengJi = "4";
                } else if (textView2.getText().toString().equals("C")) {
                    dengJi = "5";
                } else if (textView2.getText().toString().equals("O")) {
                    dengJi = "O";
                } else if (textView2.getText().toString().equals("D")) {
                    dengJi = "D";
                } else if (textView2.getText().toString().equals("F")) {
                    dengJi = "F";
                }

                PopupWindowUtils.dissWindow();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the MultiImageSelector calls; other codes, including
        // PictureSelector's, fall through. resultCode is not checked.
        switch (requestCode) {
            case 1:
                // 选择被取消时没有返回数据
                if (data == null) {
                    break;
                }
                //选中图片的路径
                mAddPeopleList = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
                if (!mAddPeopleList.isEmpty()) {
                    //循环添加图片
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    for (int i = 0; i < mAddPeopleList.size(); i++) {
                        File file = new File(mAddPeopleList.get(i));
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file[]", file.getName(), photoRequestBody);
                        parts.add(photoPart);
                    }
                    mPresenter.upload(parts);
                }
                break;

        }
    }

    /**
     * The keys here are the ones parseIntentData reads; the arguments come in the order f_id,
     * fr_id, clientId, type, updata, postil, time.
     */
    public static Intent createIntent(Context context, String f_id, String fr_id, String clientId, String type, String updata, String postil, String time) {
        return new Intent(context, MicroLetterToFollowUpActivity.class)
                .putExtra("fr_id", fr_id)
                .putExtra("f_id", f_id)
                .putExtra("clientId", clientId)
                .putExtra("updata", updata)
                .putExtra("type", type)
                .putExtra("postil", postil)
                .putExtra("time", time);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        // Any missing extra is stored as null. mType, updata and mFid are later compared with
        // equals, so callers are expected to supply them.
        mFid = intent.getStringExtra("f_id");
        mFrId = intent.getStringExtra("fr_id");
        mClientId = intent.getStringExtra("clientId");
        mType = intent.getStringExtra("type");
        updata = intent.getStringExtra("updata");
        mPostil = intent.getStringExtra("postil");
        mTime = intent.getStringExtra("time");
    }

    /**
     * "1" means undecided and opens the level list. setData and clickListenter overwrite it.
     */
    private String f_result = "1";

    @Override
    public void setData(ReturnVisitDetailsBean bean) {
        // A null bean changes nothing and leaves clientMessageBeans as it was.
        if (bean != null) {
            clientMessageBeans = bean;
            mPostil = bean.getFr_postil();
            isMode = bean.getF_type();
            f_result = bean.getF_result();
            // An empty f_wximg keeps any pic already gathered, such as a fresh upload.
            if (!TextUtils.isEmpty(bean.getF_wximg())) {
                pic = bean.getF_wximg();
            }
            if (TextUtils.isEmpty(bean.getFr_postil())) {
                flAudio.setVisibility(View.GONE);
            } else {
                flAudio.setVisibility(View.VISIBLE);
            }
            // f_wximg must be non-null here, since equals is called on it directly.
            if (bean.getF_wximg().equals("")) {
                ivAdd.setVisibility(View.VISIBLE);
                recyclers.setVisibility(View.GONE);
            } else {
                recyclers.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                // Splits on commas, for example "a.jpg,b.jpg" gives two images and "2张". The copy
                // into a new list means deletions in the grid do not touch the bean.
                String[] strings = bean.getF_wximg().split(",");
                List<String> list = new ArrayList<>();
                for (String string : strings) {
                    list.add(string);
                }
                tvPhotoNumber.setText(list.size() + "张");
                mAdapter = new AddImageAdapter(getContext(), list);
                recyclers.setLayoutManager(new GridLayoutManager(this, 4));
                recyclers.setAdapter(mAdapter);
            }
            // An empty f_wxtime shows "暂无" in place of a time.
            tvReturnDate.setText(bean.getF_wxtime().equals("") ? "暂无" : bean.getF_wxtime());
            //f_result修改结果
            switch (bean.getF_result()) {
                case "1":
                    tvReceptionOfTheResults.setText("未定");
                    tvReceptionOfTheResults.setTextColor(Color.parseColor("#0085F8"));
                    break;
                case "2":
                    tvReceptionOfTheResults.setText("订单");
                    tvReceptionOfTheResults.setTextColor(Color.parseColor("#0085F8"));
                    tvLevel.setText("O");
                    break;
                case "3":
                    tvReceptionOfTheResults.setText("交车");
                    tvReceptionOfTheResults.setTextColor(Color.parseColor("#0085F8"));
                    break;
                case "4":
                    tvReceptionOfTheResults.setText("战败");
                    tvReceptionOfTheResults.setTextColor(Color.parseColor("#0085F8"));
                    break;
            }

            //按结果显示对应内容
            switch (bean.getF_result()) {
                case "1":
                    isMode = bean.getF_type();
                    llDingDan.setVisibility(View.VISIBLE);
                    llJiaoChe.setVisibility(View.GONE);
                    llZhanBai.setVisibility(View.GONE);
                    // The level goes through RxJustDataManager.justValue before initViewLevel,
                    // which also sets dengJi to the matching code.
                    initViewLevel(tvLevel, RxJustDataManager.getInstance().justValue(bean.getF_level()));
                    etFollowUpTime.setText(bean.getF_time());
                    // Posted after etFollowUpTime is set, so the rebuilt follow-up picker starts
                    // at the record's time.
                    mPresenter.mRxManager.post("time", bean.getF_time());
                    // Only "1" and "2" have labels; any other f_type leaves the mode text as it
                    // was.
                    switch (bean.getF_type()) {
                        case "1":
                            tvTelephoneFollowUp.setText("电话跟进");
                            break;
                        case "2":
                            tvTelephoneFollowUp.setText("微信跟进");
                            break;
                    }

                    tvFFtcontent.setText(bean.getF_ftcontent());
                    etBenZhu.setText(bean.getF_content());
                    break;
                case "2":
                    isMode = bean.getF_type();
                    llDingDan.setVisibility(View.VISIBLE);
                    llJiaoChe.setVisibility(View.GONE);
                    llZhanBai.setVisibility(View.GONE);
                    initViewLevel(tvLevel, RxJustDataManager.getInstance().justValue(bean.getF_level()));
                    etFollowUpTime.setText(bean.getF_time());
                    mPresenter.mRxManager.post("time", bean.getF_time());
                    switch (bean.getF_type()) {
                        case "1":
                            tvTelephoneFollowUp.setText("电话跟进");
                            break;
                        case "2":
                            tvTelephoneFollowUp.setText("微信跟进");
                            break;
                    }
                    tvFFtcontent.setText(bean.getF_ftcontent());
                    etBenZhu.setText(bean.getF_content());
                    break;

                case "3":
                    llDingDan.setVisibility(View.GONE);
                    llZhanBai.setVisibility(View.GONE);
                    llJiaoChe.setVisibility(View.VISIBLE);
                    // Shows the raw level but leaves dengJi untouched, unlike the undecided, order
                    // and defeat cases.
                    tvDengJi3.setText(bean.getF_level());
                    etCheXing.setText(bean.getIc_cartype());
                    etColor.setText(bean.getIc_carcolor());
                    etPrice.setText(bean.getIc_carprice());
                    etZhengJianHao.setText(bean.getIc_carip());
                    etCheJiaHao.setText(bean.getIc_carid());
                    break;
                case "4":
                    isMode = bean.getF_type();
                    llZhanBai.setVisibility(View.VISIBLE);
                    llDingDan.setVisibility(View.GONE);
                    llJiaoChe.setVisibility(View.GONE);
                    etCarName.setText(bean.getD_brand());
                    etMode.setText(bean.getD_cartype());
                    etStoreName.setText(bean.getD_shopname());
                    etReason.setText(bean.getD_content());
                    etZhanbaiFollowUpTime.setText(bean.getF_time());
                    switch (bean.getF_type()) {
                        case "1":
                            tvZhanbaiTelephoneFollowUp.setText("电话跟进");
                            break;
                        case "2":
                            tvZhanbaiTelephoneFollowUp.setText("微信跟进");
                            break;
                    }
                    etZhanBaiBenZhu.setText(bean.getF_content());
                    // The raw level goes straight to initViewLevel here, without justValue, and it
                    // is written into tcLev.
                    initViewLevel(tcLev, bean.getF_level());
                    tvCe.setText(bean.getF_ftcontent());
                    break;
            }

        }

    }

    //跟进策略适配器
    public class TacticsListAdapter extends RecyclerView.Adapter<TacticsListAdapter.BaseViewHolder> {
        /**
         * One adapter serves both tactic popups: a pick writes the same text into tvFFtcontent and
         * tvCe, then closes the popup.
         */
        private final Context mContext;
        private final List<GetTacticsListBean.ResultBean> list;

        public TacticsListAdapter(Context context, List<GetTacticsListBean.ResultBean> bean) {
            mContext = context;
            list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.ceLue.setText(list.get(position).getFt_count());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The position was captured when the row was bound; the list never changes, so
                    // it still points at the same tactic.
                    tvFFtcontent.setText(list.get(position).getFt_count());
                    tvCe.setText(list.get(position).getFt_count());
                    PopupWindowUtils.dissWindow();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            private TextView ceLue;


            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);
            }
        }

    }

    @Override
    public void getTacticsList(List<GetTacticsListBean.ResultBean> bean) {
        // More than five tactics fix the list height at 800, so the popup scrolls; with five or
        // fewer the height from the layout stays. The cast expects the list's parent to be a
        // LinearLayout.
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = 800;// 控件的高强制设成800
            recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TacticsListAdapter(getContext(), bean));

    }


    //车型适配器
    public class CarTypeListAdapter extends RecyclerView.Adapter<CarTypeListAdapter.BaseViewHolder> {
        /**
         * A picked row sets both the shown car type name and carId, the id the submit calls send.
         */
        private final Context mContext;
        private final List<GetCarTypeListBean.ResultBean> list;

        public CarTypeListAdapter(Context context, List<GetCarTypeListBean.ResultBean> bean) {
            mContext = context;
            list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.ceLue.setText(list.get(position).getCd_name());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    etCheXing.setText(list.get(position).getCd_name());
                    carId = list.get(position).getCd_id();
                    PopupWindowUtils.dissWindow();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            private TextView ceLue;


            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);
            }
        }

    }

    @Override
    public void getCardataList(List<GetCarTypeListBean.ResultBean> bean) {
        // recyclerView must already point at the popup opened by the car type click; the same
        // more-than-five height rule applies.
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = 800;// 控件的高强制设成800
            recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CarTypeListAdapter(getContext(), bean));

    }

    //车身颜色适配器
    public class CarColorListAdapter extends RecyclerView.Adapter<CarColorListAdapter.BaseViewHolder> {
        /**
         * A pick writes only the colour name into etColor; no id is kept.
         */
        private final Context mContext;
        private final List<GetCarColorBean.ResultBean> list;

        public CarColorListAdapter(Context context, List<GetCarColorBean.ResultBean> bean) {
            mContext = context;
            list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.ceLue.setText(list.get(position).getCc_name());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    etColor.setText(list.get(position).getCc_name());
                    PopupWindowUtils.dissWindow();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            private TextView ceLue;


            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);
            }
        }

    }

    @Override
    public void getCardataColorList(List<GetCarColorBean.ResultBean> bean) {
        // Works like the other two list callbacks but binds into recyclerView2.
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView2.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = 800;// 控件的高强制设成800
            recyclerView2.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(new CarColorListAdapter(getContext(), bean));

    }


    //上传图片的结果
    @Override
    public void upload(List<String> string) {
        // The count comes from the server's returned list, not from the local selection.
        tvPhotoNumber.setText(string.size() + "张");
        if (!TextUtils.isEmpty(pic)) {
            // Clearing first makes each upload replace the earlier images in pic rather than add
            // to them.
            pic = "";
        }
        ivAdd.setVisibility(View.GONE);
        recyclers.setVisibility(View.VISIBLE);
        for (String s : string) {
            pic = pic + "," + s;
        }
        // Drops the leading comma: ["a","b"] builds ",a,b" and leaves "a,b". An empty list would
        // leave pic empty, and substring(1, 0) would throw StringIndexOutOfBoundsException.
        pic = pic.substring(1, pic.length());
        // The grid holds the returned list itself, so deletions in the grid change that list.
        mAdapter = new AddImageAdapter(getContext(), string);
        recyclers.setLayoutManager(new GridLayoutManager(this, 4));
        recyclers.setAdapter(mAdapter);
    }


    //图片
    public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.BaseViewHolder> {
        /**
         * In edit mode the grid has one extra trailing cell that opens the image selector. With
         * three images there are four cells, and position 3 shows the add icon.
         */
        private final Context mContext;
        private final List<String> mList;

        public AddImageAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_add, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // View mode shows every image without delete buttons and has no add cell.
            if (mType.equals("0")) {
                //只能查看状态
                holder.ivDelete.setVisibility(View.GONE);
                GlideApp.with(getContext()).asBitmap().fitCenter()
                        .load("http://media.example" + mList.get(position))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.iv_img);
            } else {
                if (position == getItemCount() - 1) {
                    holder.iv_img.setImageResource(R.drawable.add);
                    holder.ivDelete.setVisibility(View.GONE);
                } else {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    GlideApp.with(getContext()).asBitmap().fitCenter()
                            .load("http://media.example" + mList.get(position))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.iv_img);
                }
            }

            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mType.equals("0")) {
                        // The last cell is the add cell, which reopens the selector with request
                        // code 1; every other cell opens the full-size preview.
                        if (position == getItemCount() - 1) {
                            MultiImageSelector selector = MultiImageSelector.create(MicroLetterToFollowUpActivity.this);
                            selector.count(9);
                            selector.start(MicroLetterToFollowUpActivity.this, 1);
                        } else {
                            //预览图片
                            showPop(holder.iv_img, mList.get(position));
                        }
                    } else {
                        //预览图片
                        showPop(holder.iv_img, mList.get(position));
                    }

                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add cell hides its delete button, so the captured position always points
                    // into mList. notifyDataSetChanged rebinds every row, and with it every
                    // captured position.
                    mList.remove(position);
                    notifyDataSetChanged();
                    if (!TextUtils.isEmpty(pic)) {
                        pic = "";
                    }
                    // Rebuilds pic from what is left: deleting "b" from ["a","b","c"] gives ",a,c"
                    // and then "a,c".
                    for (String s : mList) {
                        pic = pic + "," + s;
                    }
                    // 删完最后一张时没有前导逗号可去
                    if (!pic.isEmpty()) {
                        pic = pic.substring(1, pic.length());
                    }
                    tvPhotoNumber.setText(mList.size() + "张");
                }
            });

        }


        @Override
        public int getItemCount() {
            // Adds one cell in any mode but "0"; a null type throws NullPointerException here.
            return mType.equals("0") ? mList.size() : mList.size() + 1;
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivDelete, iv_img;

            public BaseViewHolder(View itemView) {
                super(itemView);
                ivDelete = $(itemView, R.id.ivDelete);
                iv_img = $(itemView, R.id.iv_img);
            }
        }


    }

    @Override
    public void showToastSuccess(PostReceptionPage4.ResultBean s) {
        // A successful submit closes the screen without a message.
        finish();
    }

    @Override
    public void shouToastFollowup(String s) {
        // Shows the presenter's message, then closes the screen.
        showToast(s);
        finish();
    }

    /**
     * Opens PictureSelector for 1 to 10 images in four columns, with camera, compression and
     * selectList preselected, and returns under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            /**
             String ofAll();          //图片和视频
             String ofImage();        //图片
             String ofVideo();        //视频
             String ofAudio();        //音频
             */
            PictureSelector
                    .create(MicroLetterToFollowUpActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)//单选或多选
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否添加裁剪功能
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(true)
                    .minimumCompressSize(100)
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    //跟进等级
    public class DengJiListAdapter extends RecyclerView.Adapter<DengJiListAdapter.BaseViewHolder> {
        /**
         * Shows follow-up time rows as level letters: status "1" to "5" become N, H, A, B and C.
         * Other statuses, such as "6", set no text.
         */
        private final Context mContext;
        private final List<FollowUpTimeBean.ResultBean> list;

        public DengJiListAdapter(Context context, List<FollowUpTimeBean.ResultBean> bean) {
            mContext = context;
            list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (list.get(position).getFt_status().equals("1")) {
                holder.ceLue.setText("N");
            } else if (list.get(position).getFt_status().equals("2")) {
                holder.ceLue.setText("H");
            } else if (list.get(position).getFt_status().equals("3")) {
                holder.ceLue.setText("A");
            } else if (list.get(position).getFt_status().equals("4")) {
                holder.ceLue.setText("B");
            } else if (list.get(position).getFt_status().equals("5")) {
                holder.ceLue.setText("C");
            }
            holder.ceLue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's time is set before the "time" post at the end, because the post's
                    // handler reads etFollowUpTime to rebuild the follow-up picker.
                    etFollowUpTime.setText(list.get(position).getFt_time());
                    // Sets dengJi to the status code and tvLevel to its letter, so status "3"
                    // gives dengJi "3" and "A".
                    if (list.get(position).getFt_status().equals("1")) {
                        dengJi = "1";
                        tvLevel.setText("N");
                    } else if (list.get(position).getFt_status().equals("2")) {
                        dengJi = "2";
                        tvLevel.setText("H");
                    } else if (list.get(position).getFt_status().equals("3")) {
                        dengJi = "3";
                        tvLevel.setText("A");
                    } else if (list.get(position).getFt_status().equals("4")) {
                        dengJi = "4";
                        tvLevel.setText("B");
                    } else if (list.get(position).getFt_status().equals("5")) {
                        dengJi = "5";
                        tvLevel.setText("C");
                    }
                    PopupWindowUtils.dissWindow();
                    mPresenter.mRxManager.post("time", list.get(position).getFt_time());
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            private TextView ceLue;


            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);
            }
        }

    }

    //跟进时间
    private List<FollowUpTimeBean.ResultBean> list = new ArrayList<>();//用来获取订单的时间

    @Override
    public void getFollowupTime(List<FollowUpTimeBean.ResultBean> bean) {
        // Stored for clickListenter, which reads its second row for the "未定" time.
        list = bean;
        // The loop does not stop at a match, so the last status "6" row wins. With none,
        // dingDanTime keeps its earlier value.
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getFt_status().equals("6")) {
                //只要这个状态相同就要
                dingDanTime = bean.get(i).getFt_time();
            }
        }
        // A list exists only after the level popup has opened once; until then the times are only
        // stored.
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            dengJiListAdapter = new DengJiListAdapter(getContext(), bean);
            recyclerView3.setAdapter(dengJiListAdapter);
        }


    }

    //成功的时候跟进时间用
    private String dingDanTime = "";


    /**
     * Writes both tvLevel and tcLev whatever TextView is passed, because the parameter shadows
     * only the tvLevel field. For "1", dengJi becomes "1". An unlisted code changes neither
     * text nor dengJi, and a null code throws NullPointerException in the switch.
     */
    private void initViewLevel(TextView tvLevel, String bean) {
        switch (bean) {
            case "1":
                tvLevel.setText(R.string.followup_text_level_N);
                tcLev.setText(R.string.followup_text_level_N);
                dengJi = "1";
                break;
            case "2":
                tvLevel.setText(R.string.followup_text_level_H);
                tcLev.setText(R.string.followup_text_level_H);
                dengJi = "2";
                break;
            case "3":
                tvLevel.setText(R.string.followup_text_level_A);
                tcLev.setText(R.string.followup_text_level_A);
                dengJi = "3";
                break;
            case "4":
                tvLevel.setText(R.string.followup_text_level_B);
                tcLev.setText(R.string.followup_text_level_B);
                dengJi = "4";
                break;
            case "5":
                tvLevel.setText(R.string.followup_text_level_C);
                tcLev.setText(R.string.followup_text_level_C);
                dengJi = "5";
                break;
            case "O":
                tvLevel.setText(R.string.followup_text_level_O);
                tcLev.setText(R.string.followup_text_level_O);
                dengJi = "O";
                break;
            case "D":
                tvLevel.setText(R.string.followup_text_level_D);
                tcLev.setText(R.string.followup_text_level_D);
                dengJi = "D";
                break;
            case "F":
                tvLevel.setText(R.string.followup_text_level_F);
                tcLev.setText(R.string.followup_text_level_F);
                dengJi = "F";
                break;

            case "OD":
                tvLevel.setText("OD");
                tcLev.setText("OD");
                dengJi = "OD";
                break;
        }
    }

    //request
    private void initPresenter() {
        // mFid "0" means no saved record to load. Otherwise the presenter requests the details and
        // the result arrives in setData.
        if (!mFid.equals("0")) {
            mPresenter.returnVisitDetails(mFid);
        }
    }

    /**
     * Holds the paths from the last image selection before they are uploaded.
     */
    private List<String> mAddPeopleList = new ArrayList<>();

    //预览大图
    private void showPop(View view, String photo) {
        // -1 is MATCH_PARENT for both sizes, so the preview fills the screen and takes focus.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop, null);
        ImageView imageView = $(contentView, R.id.image);
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, true);
        //设置popupwindow可触摸
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //在什么地方显示
        popupWindow.showAsDropDown(view);
        // Loads the same host-prefixed path as the grid, cached as a resource.
        GlideApp.with(getContext())
                .asBitmap()
                .fitCenter()
                .load("http://media.example" + photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
        // The preview fills the screen, so tapping the image is the way to close it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
}
