/*
 * Shows one follow-up visit record and, when the type extra is "1", lets the user set its result
 * and submit it. parseIntentData reads the extras, initView builds three date pickers and applies
 * initAction, and onResume asks the presenter for the details, which come back through setData to
 * fill the section matching f_result. Popups for tactics, car types and levels store their
 * RecyclerView in a field before the presenter call, and the matching callback fills it.
 * Submitting reads the shown result text and calls followupVisitUpdata when updata equals
 * "updata", otherwise followupPost. Two recordings share one MediaPlayer, so starting one releases
 * the other.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.peng_library.bean.PostReceptionPage4;
import com.example.peng_library.bean.ReturnVisitDetailsBean;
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
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.DetailsActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.NeedWriteActivity;
import com.dradenia.bluecar.ui.main.measure.ZhuGuanActivity;
import com.dradenia.bluecar.widget.DecimalDigitsInputFilter;
import com.dradenia.bluecar.widget.MUtils;
import com.dradenia.bluecar.widget.YuYinUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Implements CallContrace.View: the presenter pushes details and lists in through setData and the
 * get* callbacks, while the screen state lives in the fields below, shared by click handlers,
 * popups and the inner adapters.
 */
@SuppressWarnings("ALL")
public class CallActivity extends BaseActivity<CallPresenter, CallModel> implements CallContrace.View {


    /**
     * Its text, one of 未定, 订单, 交车 or 战败, is the state that the submit handler and the level row
     * branch on; setData or clickListenter sets it.
     */
    @BindView(R.id.tv_reception_of_the_results)
    TextView tvReceptionOfTheResults;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.flAudio)
    FrameLayout flAudio;
    @BindView(R.id.tv_telephone_follow_up)
    TextView tvTelephoneFollowUp;
    @BindView(R.id.etCheXing)
    EditText etCheXing;
    @BindView(R.id.etColor)
    EditText etColor;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etZhengJianHao)
    EditText etZhengJianHao;
    @BindView(R.id.etCheJiaHao)
    EditText etCheJiaHao;
    @BindView(R.id.et_follow_up_time)
    TextView etFollowUpTime;
    @BindView(R.id.etBenZhu)
    EditText etBenZhu;
    @BindView(R.id.ivYuYin)
    ImageView ivYuYin;
    @BindView(R.id.etCarName)
    EditText etCarName;
    @BindView(R.id.etMode)
    EditText etMode;
    @BindView(R.id.etStoreName)
    EditText etStoreName;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.etZhanBaiBenZhu)
    EditText etZhanBaiBenZhu;
    @BindView(R.id.ivZhanBaiYuYin)
    ImageView ivZhanBaiYuYin;
    @BindView(R.id.et_zhanbai_follow_up_time)
    TextView etZhanbaiFollowUpTime;
    @BindView(R.id.tv_zhanbai_telephone_follow_up)
    TextView tvZhanbaiTelephoneFollowUp;
    @BindView(R.id.ll_customer_demand)
    LinearLayout llCustomerDemand;
    @BindView(R.id.ll_essential_information)
    LinearLayout llEssentialInformation;
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.llDengJi3)
    LinearLayout llDengJi3;
    @BindView(R.id.tvDengJi3)
    TextView tvDengJi3;
    @BindView(R.id.audio_anim)
    ImageView mAudioAnim;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llNextTime)
    LinearLayout llNextTime;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.ll_lu_yin)
    LinearLayout llLuYin;
    /**
     * Only one of llDingDan, llJiaoChe and llZhanBai is visible at a time; setData and
     * clickListenter pick which, and 未定 shares llDingDan with 订单.
     */
    @BindView(R.id.llDingDan)
    LinearLayout llDingDan;
    @BindView(R.id.llJiaoChe)
    LinearLayout llJiaoChe;
    @BindView(R.id.llZhanBai)
    LinearLayout llZhanBai;
    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    @BindView(R.id.llJieDaiResult)
    LinearLayout llJieDaiResult;
    @BindView(R.id.tv_luyin)
    TextView tvLuyin;
    @BindView(R.id.ivReasonYuYin)
    ImageView ivReasonYuYin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.llLevel)
    LinearLayout llLevel;


    /**
     * Value of the "f_id" extra: the key for the details request, the id sent by followupPost, and
     * the value passed as "fr_id" to ZhuGuanActivity.
     */
    private String mFid;
    private String mFrId;
    private String mClientId;
    /**
     * "0" makes initAction lock the form and hide submit, "1" unlocks it; the value is also
     * forwarded as "type" to the two detail pages.
     */
    private String mType;
    /**
     * Shared by playAnim and playAnim2, so it only ever refers to whichever animation was touched
     * last.
     */
    private AnimationDrawable animationDrawable;
    /**
     * One player serves both recordings; play and play2 call releasePlayer first, so starting
     * either one ends the other.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Starts as the "postil" extra and is replaced by fr_postil in setData; play2 appends it to a
     * fixed base address.
     */
    private String mPostil = "";
    private String mTime = "";
    /**
     * Set while the visit recording plays so a second tap on mAudioAnim does not restart it.
     */
    private boolean isPlaying = false;
    /**
     * Equal to "updata" selects the update request on submit and blocks the result popup; empty or
     * absent hides llZhuGuan.
     */
    private String updata;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
    private CustomDatePicker customDatePicker3;
    /**
     * Formatted once in initView and passed to every show call, so the pickers open at the time
     * the screen was built, not at the time of the tap.
     */
    private String now;
    /**
     * Filled only by CarTypeListAdapter; setData does not load it, so it stays "" until a car type
     * is picked.
     */
    private String carId = "";
    /**
     * Level code sent on submit; written by initViewLevel, the llDengJi3 popup, popClickListenter
     * and DengJiListAdapter, with the last writer winning.
     */
    private String dengJi = "";
    /**
     * Follow-up mode code, "1" or "2" from modePop; setData does not derive it from f_type, so it
     * stays "" until the user picks a mode.
     */
    private String isMode = "";
    /**
     * Reassigned by each of the three list popups just before its request, because getTacticsList
     * and getCardataList fill whatever this field holds when the reply arrives.
     */
    private RecyclerView recyclerView;
    private DengJiListAdapter dengJiListAdapter;
    private RecyclerView recyclerView2;
    /**
     * Set by showPop; getFollowupTime checks it for null because no other code assigns it.
     */
    private RecyclerView recyclerView3;
    /**
     * Null until setData runs; the click handlers read the client id, record address and row ids
     * from it.
     */
    ReturnVisitDetailsBean returnVisitDetailsBean;
    @BindView(R.id.tv_f_ftcontent)
    TextView tvFFtcontent;
    @BindView(R.id.tc_lev)
    TextView tcLev;
    @BindView(R.id.llZhanBaiLev)
    LinearLayout llZhanBaiLev;
    @BindView(R.id.tv_ce)
    TextView tvCe;
    @BindView(R.id.llZhanBaiCeLue)
    LinearLayout llZhanBaiCeLue;
    @BindView(R.id.llZhuGuan)
    LinearLayout llZhuGuan;
    @BindView(R.id.llCeLue)
    LinearLayout llCeLue;
    @BindView(R.id.audioAnim)
    ImageView audioAnim;
    @BindView(R.id.tvPiZhu)
    TextView tvPiZhu;
    /**
     * Same role as isPlaying, for the recording played by play2 and animated on audioAnim.
     */
    private boolean isZhuGuanPlaying = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});  //限制小数位数

        // Only job "1" sees the supervisor row; the empty-updata check below runs afterwards and
        // hides it again, so both conditions must hold for it to show.
        if(LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")){
            llZhuGuan.setVisibility(View.VISIBLE);
        }else{
            llZhuGuan.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(updata)){
            llZhuGuan.setVisibility(View.GONE);
        }

        // Same pattern as the pickers' bounds, so now can serve as their start value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
         now = sdf.format(new Date());

        //日期
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                tvReturnDate.setText(time);
            }
        }, now, "2020-01-01 00:00");
        // The three pickers get identical options and differ only in the view their handler writes
        // to.
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);


        // Writes the follow-up time of the 未定/订单 section.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                etFollowUpTime.setText(time);
            }
        }, now, "2020-01-01 00:00");
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);

        // Writes the follow-up time of the 战败 section.
        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                etZhanbaiFollowUpTime.setText(time);
            }
        }, now, "2020-01-01 00:00");
        customDatePicker3.showSpecificTime(true);
        customDatePicker3.setIsLoop(true);

        // initAction switches on mType, so parseIntentData must have set it by now; a code other
        // than "0" or "1" leaves the controls as the layout defines them.
        initAction(mType);

    }


    @Override
    protected void setListeners() {
        super.setListeners();

        // When the clientId extra is empty the id is taken from the loaded details, so this needs
        // setData to have run; only a null result is rejected with a toast.
        subscribeClick(llEssentialInformation, aVoid -> {
            if(TextUtils.isEmpty(mClientId)){
                mClientId = returnVisitDetailsBean.getF_clientid();
            }
            if(mClientId ==null){
                showToast("信息不全");
            }else {
                Intent intent = new Intent(CallActivity.this, DetailsActivity.class);
                intent.putExtra("vid", "");
                // An empty id passes the null check above, and then the page opens without a
                // client_id extra.
                if (!TextUtils.isEmpty(mClientId))
                    intent.putExtra("client_id", mClientId);

                // Without a session sid nothing opens and no message appears.
                if (!TextUtils.isEmpty(PrefsHelper.getLoginInfo().getSid())) {
                    intent.putExtra("sid", PrefsHelper.getLoginInfo().getSid());
                    intent.putExtra("type",mType);
                    startActivity(intent);
                }
            }
        });
        // Same id fallback as above, but this page opens without checking the sid first.
        subscribeClick(llCustomerDemand, aVoid -> {
            if(TextUtils.isEmpty(mClientId)){
                mClientId = returnVisitDetailsBean.getF_clientid();
            }
            if(mClientId ==null){
                showToast("信息不全");
            }else {
                Intent intent = new Intent(CallActivity.this, NeedWriteActivity.class);
                intent.putExtra("yunId", mClientId);
                intent.putExtra("sid", PrefsHelper.getLoginInfo().getSid());
                intent.putExtra("vid", "");
                intent.putExtra("type",mType);
                startActivity(intent);
            }
        });
        subscribeClick(ToolBarBackButton, aVoid -> finish());
        // Offers two delivery levels; the chosen option's label goes into tvDengJi3 and dengJi
        // becomes "OD" or "D".
        subscribeClick(llDengJi3, aVoid -> {
            View jiaoCheView = LayoutInflater.from(this).inflate(R.layout.popu_jiao_che, null, false);
            TextView tvOD = $(jiaoCheView, R.id.tvOD);
            TextView tvD = $(jiaoCheView, R.id.tvD);
            // Every popup in this class is opened with these same arguments and closed through the
            // static PopupWindowUtils.dissWindow rather than through a handle.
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
        // Calls playAnim(true) before play(); isPlaying is still false here, so releasePlayer
        // inside play() leaves this new animation running.
        subscribeClick(mAudioAnim, aVoid -> {
            if (!isPlaying) {
                playAnim(true);
                play();
            }
        });
        // Each picker opens at now, the time captured in initView.
        subscribeClick(etFollowUpTime, aVoid -> customDatePicker2.show(now));
        subscribeClick(tvReturnDate, aVoid -> customDatePicker.show(now));
        subscribeClick(etZhanbaiFollowUpTime, aVoid -> customDatePicker3.show(now));
        // Both strategy rows open the same list; TacticsListAdapter writes the pick into both
        // tvFFtcontent and tvCe, so either section gets it.
        subscribeClick(llCeLue, aVoid -> {
            View view2 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(view2, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
            mPresenter.getTacticsList(MUtils.getToken());
        });
        subscribeClick(llZhanBaiCeLue, aVoid -> {
            View view2 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(view2, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
            mPresenter.getTacticsList(MUtils.getToken());
        });

        subscribeClick(ivYuYin, aVoid -> YuYinUtils.initSpeech(getContext(),etBenZhu));
        subscribeClick(ivZhanBaiYuYin, aVoid -> YuYinUtils.initSpeech(getContext(),etZhanBaiBenZhu));
        // The car type list is requested with "0"; CarTypeListAdapter then fills this field and
        // carId.
        subscribeClick(etCheXing, aVoid -> {
            View carView = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(carView, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(carView, 0.5f, 0, 40, this);
            mPresenter.getCardataList(MUtils.getToken(), "0");
        });
        // The result cannot be changed while updating; otherwise each option shows its own section
        // and hides the other two, and 未定 reuses llDingDan.
        subscribeClick(llJieDaiResult, aVoid -> {
          if(!updata.equals("updata")){
                View view1 = LayoutInflater.from(this).inflate(R.layout.popu_jiedai2, null, false);
                TextView tvWeiDing = $(view1, R.id.tv_pending);
                TextView tvDingDan = $(view1, R.id.tv_the_order);
                TextView tvJiaoChe = $(view1, R.id.tv_in_the_car);
                TextView tvZhanBai = $(view1, R.id.tv_the_defeat_of);
                PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, this);

                clickListenter(tvWeiDing, llDingDan, llJiaoChe, llZhanBai);
                clickListenter(tvDingDan, llDingDan, llJiaoChe, llZhanBai);
                clickListenter(tvJiaoChe, llJiaoChe, llDingDan, llZhanBai);
                clickListenter(tvZhanBai, llZhanBai, llDingDan, llJiaoChe);
            }
        });

        // The level can only be picked while the result shown is 未定, loaded or just chosen.
        subscribeClick(llLevel, aVoid -> {
            if(tvReceptionOfTheResults.getText().toString().equals("未定")){
                showPop(tvLevel);
            }
        });
        // Both mode rows share isMode, so whichever mode was chosen last is what either branch
        // submits.
        subscribeClick(tvTelephoneFollowUp, aVoid -> modePop(tvTelephoneFollowUp));
        subscribeClick(tvZhanbaiTelephoneFollowUp, aVoid -> modePop(tvZhanbaiTelephoneFollowUp));
        // Branches on the shown result text; a text other than the four labels sends nothing.
        subscribeClick(tvSuccess, aVoid -> {
            if(TextUtils.isEmpty(mClientId)){
                mClientId = returnVisitDetailsBean.getF_clientid();
            }

            // 未定 sends result "1" with the chosen dengJi plus the follow-up time, mode, strategy
            // and note fields.
            if (tvReceptionOfTheResults.getText().toString().equals("未定")) {
                // The update path reads f_id and f_id2 from the loaded details, so setData must
                // have delivered them.
                if (updata.equals("updata")) {
                    mPresenter.followupVisitUpdata("", mClientId, dengJi, "1", "", "",
                            null, null, null, "",
                            "", ""
                            , "", "", returnVisitDetailsBean.getF_id(), returnVisitDetailsBean.getF_id2(), isMode, etFollowUpTime.getText().toString(), tvFFtcontent.getText().toString(), etBenZhu.getText().toString(),
                            null, null, null, null, null, "2", "", "");
                } else {
                    // The create path sends the visit times as shown, which may be the 暂无
                    // placeholder set by setData.
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, tvReturnDate.getText().toString(), tvReturn.getText().toString(), null, null, "1", dengJi, etFollowUpTime.getText().toString(), isMode, tvFFtcontent.getText().toString(), etBenZhu.getText().toString(), carId, null, null, null, null, null, null, null, null, null);
                }
            } else if (tvReceptionOfTheResults.getText().toString().equals("订单")) {
                // 订单 sends result "2" with the level fixed at "O", whatever dengJi holds.
                if (updata.equals("updata")) {
                    mPresenter.followupVisitUpdata("", mClientId, "O", "2", "", "",
                            null, null, null, "",
                            "", ""
                            , "", "", returnVisitDetailsBean.getF_id(), returnVisitDetailsBean.getF_id2(), isMode, etFollowUpTime.getText().toString(), tvFFtcontent.getText().toString(), etBenZhu.getText().toString(),
                            null, null, null, null, null, "2", "", "");
                } else {
                    // Same fields as the 未定 create call except the result and level codes.
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, tvReturnDate.getText().toString(), tvReturn.getText().toString(), null, null, "2", "O", etFollowUpTime.getText().toString(), isMode, tvFFtcontent.getText().toString(), etBenZhu.getText().toString(), carId, null, null, null, null, null, null, null, null, null);
                }
            } else if (tvReceptionOfTheResults.getText().toString().equals("交车")) {
                // 交车 sends result "3" with dengJi, carId and the five delivery fields, and nulls
                // for mode, follow-up time, strategy and note.
                if (updata.equals("updata")) {
                    mPresenter.followupVisitUpdata("", mClientId, dengJi, "3", null, "",
                            null, null, carId, etCheXing.getText().toString(),
                            etColor.getText().toString(), etPrice.getText().toString()
                            , etZhengJianHao.getText().toString(), etCheJiaHao.getText().toString(), returnVisitDetailsBean.getF_id(), returnVisitDetailsBean.getF_id2(), null, null, null, null, null, null, null, null, null, "2", "", "");
                } else {
                    // Delivery fields go in the slots after carId; the follow-up slots before it
                    // are null.
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, tvReturnDate.getText().toString(), tvReturn.getText().toString(),
                            null, null, "3", dengJi, null, null, null, null, carId, etCheXing.getText().toString(),
                            etColor.getText().toString(), etPrice.getText().toString(), etZhengJianHao.getText().toString(), etCheJiaHao.getText().toString()
                            , null, null, null, null);
                }
            } else if (tvReceptionOfTheResults.getText().toString().equals("战败")) {

                // 战败 sends result "4" with level "F", taking time, strategy and note from the 战败
                // section rather than the 未定 one.
                if (updata.equals("updata")) {
                    // The update also sends d_id from the loaded details together with the
                    // competitor brand, model, shop and reason.
                    mPresenter.followupVisitUpdata("", mClientId, "F", "4", null, "",
                            null, null, null, null, null, null, null, null, returnVisitDetailsBean.getF_id(), returnVisitDetailsBean.getF_id2(), isMode, etZhanbaiFollowUpTime.getText().toString(), tvCe.getText().toString(), etZhanBaiBenZhu.getText().toString(), returnVisitDetailsBean.getD_id(), etCarName.getText().toString(),
                            etMode.getText().toString(), etStoreName.getText().toString(), etReason.getText().toString(), "2", "", "");
                } else {

                    // The create call has no d_id slot; the competitor fields fill the last four
                    // arguments.
                    mPresenter.followupPost(MUtils.getToken(), mFid, mClientId, tvReturnDate.getText().toString(), tvReturn.getText().toString(),
                            null, null, "4", "F", etZhanbaiFollowUpTime.getText().toString(), isMode, tvCe.getText().toString(),
                            etZhanBaiBenZhu.getText().toString(), null, null, null, null, null, null, etCarName.getText().toString(),
                            etMode.getText().toString(), etStoreName.getText().toString(), etReason.getText().toString());
                }
            }
        });
        // Passes mFid under the key "fr_id", not mFrId.
        subscribeClick(tvPiZhu,aVoid -> {
            startActivity(new Intent(getContext(), ZhuGuanActivity.class).putExtra("fr_id", mFid));
        });
        subscribeClick(ivReasonYuYin,aVoid -> YuYinUtils.initSpeech(getContext(),etReason));
        // Same guard as mAudioAnim, for the recording played by play2.
        subscribeClick(audioAnim, aVoid -> {
            if (!isZhuGuanPlaying) {

                playAnim2(true);
                play2();
            }
        });

    }

    /**
     * Wires one result option: ll becomes visible, ll2 and ll3 are hidden, and the option's label
     * becomes the shown result.
     */
    private void clickListenter(TextView textView, LinearLayout ll, LinearLayout ll2, LinearLayout ll3) {

        subscribeClick(textView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvReceptionOfTheResults.setText(textView.getText().toString());
                ll.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);

                // Choosing 订单 shows level O and locks the level row; any other choice unlocks it
                // but leaves the level text and dengJi as they were.
                if (textView.getText().toString().equals("订单")) {
                    tvLevel.setText("O");
                    llLevel.setEnabled(false);
                } else {
                    llLevel.setEnabled(true);
                }
                // Only the displayed 战败 level changes; the submit handler sends a fixed "F" for
                // this result anyway.
                if (textView.getText().toString().equals("战败")) {
                    tcLev.setText("F");
                }

                PopupWindowUtils.dissWindow();
            }
        });
    }

    /**
     * Opens the level popup and requests the follow-up time list; getFollowupTime fills
     * recyclerView3 when the reply arrives.
     */
    private void showPop(TextView textView) {
        View view2 = LayoutInflater.from(this).inflate(R.layout.popu_weiding2, null, false);


        // Stored before the request so the callback finds this popup's list.
        recyclerView3 = $(view2, R.id.recyclerView);

        PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
        mPresenter.getFollowupTime(MUtils.getToken());
    }

    /**
     * Copies textView's label into textView2 and maps it to a code, e.g. H gives "2" and C gives
     * "5", while O, D and F map to themselves; any other label leaves dengJi as it was.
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
                    dengJi = "O";//订单
                } else if (textView2.getText().toString().equals("D")) {
                    dengJi = "D";//交车
                } else if (textView2.getText().toString().equals("F")) {
                    dengJi = "F";//战败
                }

                PopupWindowUtils.dissWindow();
            }
        });
    }

    /**
     * Lets the user pick phone or WeChat follow-up for the given row, setting isMode to "1" or "2"
     * and copying the option label into tv.
     */
    private void modePop(TextView tv) {
        View view3 = LayoutInflater.from(this).inflate(R.layout.popu_mode, null, false);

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
     * releasePlayer runs before isPlaying is set; reversed, it would see the flag, clear it and
     * stop the animation the click handler just started.
     */
    private void play() {
        releasePlayer();
        isPlaying = true;
        try {
            mediaPlayer = new MediaPlayer();
            // Streams f_record from the loaded details, so setData must have run.
            mediaPlayer.setDataSource(returnVisitDetailsBean.getF_record());
            // prepare() is the blocking form, so this call waits until the source is ready before
            // start().
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    isPlaying = false;
                    playAnim(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    showToast("播放错误");
                    isPlaying = false;
                    playAnim(false);
                    // Returning true keeps MediaPlayer from also calling the completion listener,
                    // so isPlaying is cleared here instead.
                    return true;
                }
            });

        } catch (IOException e) {
            isPlaying = false;
            playAnim(false);
            showToast("播放错误");
            e.printStackTrace();
        }
    }

    /**
     * Mirrors play() for the supervisor recording, using isZhuGuanPlaying and playAnim2 instead.
     */
    private void play2() {
        releasePlayer();
        isZhuGuanPlaying = true;
        try {
            mediaPlayer = new MediaPlayer();
            // The address is a fixed base plus mPostil, which setData replaces with fr_postil.
            mediaPlayer.setDataSource("http://audio-storage.example" + mPostil);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    isZhuGuanPlaying = false;
                    playAnim2(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    showToast("播放错误");
                    isZhuGuanPlaying = false;
                    playAnim2(false);
                    // As in play(), returning true skips the completion listener, so
                    // isZhuGuanPlaying is cleared here instead.
                    return true;
                }
            });

        } catch (IOException e) {
            isZhuGuanPlaying = false;
            playAnim2(false);
            showToast("播放错误");
            e.printStackTrace();
        }
    }

    /**
     * Frees the shared player and clears whichever playing flag is set, stopping its animation;
     * e.g. tapping mAudioAnim during the supervisor recording ends that recording and resets
     * audioAnim first.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (isPlaying) {
            isPlaying = false;
            playAnim(false);
        }
        if (isZhuGuanPlaying) {
            isZhuGuanPlaying = false;
            playAnim2(false);
        }
    }


    /**
     * The true branch needs record_1 to be an AnimationDrawable for the cast; the false branch
     * casts whatever is shown, so it relies on the flags having been set only after
     * playAnim(true).
     */
    private void playAnim(boolean isPlay) {
        Logg.i("isPlay" + isPlay);
        if (isPlay) {
            mAudioAnim.setImageResource(R.drawable.record_1);  //资源必须存在
            animationDrawable = (AnimationDrawable) mAudioAnim.getDrawable();
            animationDrawable.start();
        } else {
            animationDrawable = (AnimationDrawable) mAudioAnim.getDrawable();
            animationDrawable.stop();
            // Restores the idle icon after the animation stops.
            mAudioAnim.setImageResource(R.drawable.shouji);
        }
    }

    /**
     * Same as playAnim, on audioAnim.
     */
    private void playAnim2(boolean isPlay) {
        Logg.i("isPlay" + isPlay);
        if (isPlay) {
            audioAnim.setImageResource(R.drawable.record_1);  //资源必须存在
            animationDrawable = (AnimationDrawable) audioAnim.getDrawable();
            animationDrawable.start();
        } else {
            animationDrawable = (AnimationDrawable) audioAnim.getDrawable();
            animationDrawable.stop();
            audioAnim.setImageResource(R.drawable.shouji);
        }
    }

    /**
     * Keys written here are the ones parseIntentData reads; note "clientId" here versus
     * "client_id" in the intent built for DetailsActivity.
     */
    public static Intent createIntent(Context context, String f_id, String fr_id, String clientId, String type, String updata, String postil, String time) {
        return new Intent(context, CallActivity.class).putExtra("f_id", f_id).putExtra("fr_id", fr_id).putExtra("clientId", clientId).putExtra("type", type).putExtra("updata", updata).putExtra("postil", postil).putExtra("time", time);
    }

    /**
     * Stops and frees whichever recording is loaded; the field still refers to the released player
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            isPlaying = false;
        }
    }

    /**
     * An extra that is absent leaves its field null.
     */
    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mFid = intent.getStringExtra("f_id");
        mFrId = intent.getStringExtra("fr_id");
        mClientId = intent.getStringExtra("clientId");
        mType = intent.getStringExtra("type");
        updata = intent.getStringExtra("updata");
        mPostil = intent.getStringExtra("postil");
        mTime = intent.getStringExtra("time");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * A null bean changes nothing. The first switch sets the result label, the second fills the
     * matching section; an f_result outside "1" to "4" leaves both untouched.
     */
    @Override
    public void setData(ReturnVisitDetailsBean bean) {

        if (bean != null) {
            returnVisitDetailsBean = bean;
            // Replaced even when empty, and in that case the audio frame is hidden.
            mPostil = bean.getFr_postil();
            if (TextUtils.isEmpty(bean.getFr_postil())) {
                flAudio.setVisibility(View.GONE);
            } else {
                flAudio.setVisibility(View.VISIBLE);
            }

            // A missing visit start or end time is shown as 暂无, and that text is what followupPost
            // later sends.
            tvReturnDate.setText(bean.getF_mstarttime() == null ? "暂无" : bean.getF_mstarttime());
            tvReturn.setText(bean.getF_mendtime() == null ? "暂无" : bean.getF_mendtime());
            // f_mobiletime is taken as seconds and scaled to milliseconds before formatting, e.g.
            // 125 becomes 125000. A missing value or text that is not a whole number throws
            // NumberFormatException.
            tvTime.setText(MUtils.formatTime(Long.parseLong(bean.getF_mobiletime()) * 1000));
            tvLuyin.setText(MUtils.formatTime(Long.parseLong(bean.getF_mobiletime()) * 1000));

            // All four results use the same text color.
            switch (bean.getF_result()) {
                case "1":
                    tvReceptionOfTheResults.setText("未定");
                    tvReceptionOfTheResults.setTextColor(Color.parseColor("#0085F8"));
                    break;
                case "2":
                    tvReceptionOfTheResults.setText("订单");
                    tvReceptionOfTheResults.setTextColor(Color.parseColor("#0085F8"));
                    // Set before the second switch, where initViewLevel may overwrite it with the
                    // loaded level, e.g. a stored level "3" replaces O with the A string.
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

            switch (bean.getF_result()) {
                case "1":
                    llDingDan.setVisibility(View.VISIBLE);
                    llJiaoChe.setVisibility(View.GONE);
                    llZhanBai.setVisibility(View.GONE);

                    // The level passes through RxJustDataManager.justValue before initViewLevel,
                    // which also sets dengJi to the loaded code.
                    initViewLevel(tvLevel, RxJustDataManager.getInstance().justValue(bean.getF_level()));

                    etFollowUpTime.setText(bean.getF_time());
                    // f_type "1" shows 电话跟进, any other non-null value 微信跟进, and null leaves the
                    // row blank; isMode itself is not set here.
                    if(bean.getF_type()!=null) {
                        if (bean.getF_type().equals("1")) {
                            tvTelephoneFollowUp.setText("电话跟进");
                        } else {
                            tvTelephoneFollowUp.setText("微信跟进");
                        }
                    }else{
                        tvTelephoneFollowUp.setText("");
                    }
                    tvFFtcontent.setText(bean.getF_ftcontent());
                    etBenZhu.setText(bean.getF_content());
                    break;
                case "2":
                    llDingDan.setVisibility(View.VISIBLE);
                    llJiaoChe.setVisibility(View.GONE);
                    llZhanBai.setVisibility(View.GONE);

                    initViewLevel(tvLevel, RxJustDataManager.getInstance().justValue(bean.getF_level()));

                    etFollowUpTime.setText(bean.getF_time());
                    if(bean.getF_type()!=null) {
                        if (bean.getF_type().equals("1")) {
                            tvTelephoneFollowUp.setText("电话跟进");
                        } else {
                            tvTelephoneFollowUp.setText("微信跟进");
                        }
                    }else{
                        tvTelephoneFollowUp.setText("");
                    }
                    tvFFtcontent.setText(bean.getF_ftcontent());
                    etBenZhu.setText(bean.getF_content());
                    break;
                // Delivery fields are shown, but carId is not restored from the bean.
                case "3":
                    llDingDan.setVisibility(View.GONE);
                    llZhanBai.setVisibility(View.GONE);
                    llJiaoChe.setVisibility(View.VISIBLE);
                    etCheXing.setText(bean.getIc_cartype());
                    etColor.setText(bean.getIc_carcolor());
                    etPrice.setText(bean.getIc_carprice());
                    etZhengJianHao.setText(bean.getIc_carip());
                    etCheJiaHao.setText(bean.getIc_carid());
                    break;
                // Fills the competitor fields and the 战败 follow-up row with the same f_type rule
                // as above.
                case "4":
                    llZhanBai.setVisibility(View.VISIBLE);
                    llDingDan.setVisibility(View.GONE);
                    llJiaoChe.setVisibility(View.GONE);
                    etCarName.setText(bean.getD_brand());
                    etMode.setText(bean.getD_cartype());
                    etStoreName.setText(bean.getD_shopname());
                    etReason.setText(bean.getD_content());
                    etZhanbaiFollowUpTime.setText(bean.getF_time());

                    if(bean.getF_type()!=null) {
                        if (bean.getF_type().equals("1")) {
                            tvZhanbaiTelephoneFollowUp.setText("电话跟进");
                        } else {
                            tvZhanbaiTelephoneFollowUp.setText("微信跟进");
                        }
                    }else{
                        tvZhanbaiTelephoneFollowUp.setText("");
                    }
                    etZhanBaiBenZhu.setText(bean.getF_content());

                    // tcLev is passed as the target, so initViewLevel writes it twice and leaves
                    // tvLevel alone.
                    initViewLevel(tcLev, bean.getF_level());

                    tvCe.setText(bean.getF_ftcontent());


                    break;
            }
        }
    }

    /**
     * Fills whichever popup last stored recyclerView; with more than five items the height is
     * pinned to 800 px, e.g. six items get 800 while five keep the layout height.
     */
    @Override
    public void getTacticsList(List<GetTacticsListBean.ResultBean> bean) {
        if (bean.size() > 5) {
            // 条目较多时固定列表高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = 800;

            recyclerView.setLayoutParams(linearParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TacticsListAdapter(getContext(), bean));
    }

    /**
     * Same sizing rule as getTacticsList, filling the car type popup.
     */
    @Override
    public void getCardataList(List<GetCarTypeListBean.ResultBean> bean) {

        if (bean.size() > 5) {
            // 条目较多时固定列表高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = 800;

            recyclerView.setLayoutParams(linearParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CarTypeListAdapter(getContext(), bean));
    }

    /**
     * Same sizing rule, but on recyclerView2, with CarColorListAdapter.
     */
    @Override
    public void getCardataColorList(List<GetCarColorBean.ResultBean> bean) {

        if (bean.size() > 5) {
            // 条目较多时固定列表高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView2.getLayoutParams();
            linearParams.height = 800;

            recyclerView2.setLayoutParams(linearParams);
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(new CarColorListAdapter(getContext(), bean));
    }

    /**
     * Closes the screen without a message.
     */
    @Override
    public void showToastSuccess(PostReceptionPage4.ResultBean s) {
        finish();
    }

    /**
     * Shows the server text, then closes the screen.
     */
    @Override
    public void shouToastFollowup(String s) {
        showToast(s);
        finish();
    }

    /**
     * Builds a fresh adapter per reply, so repeated openings never append to an older list.
     */
    @Override
    public void getFollowupTime(List<FollowUpTimeBean.ResultBean> bean) {

        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            dengJiListAdapter = new DengJiListAdapter(getContext(), bean);
            recyclerView3.setAdapter(dengJiListAdapter);
        }
    }

    /**
     * Sets both the passed view and tcLev, and sets dengJi so that submitting without a change
     * resends the loaded level. Codes not listed change nothing. A null code throws, because a
     * String switch cannot take null.
     */
    private void initViewLevel(TextView tvLevel, String s) {
        switch (s) {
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
            // Unlike the other codes, OD is shown as literal text, matching the label the
            // llDengJi3 popup writes.
            case "OD":
                tvLevel.setText("OD");
                tcLev.setText("OD");
                dengJi = "OD";
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again only while none has arrived or the screen is read-only, as setData
        // rewrites what was typed.
        if (mFid != null && !TextUtils.isEmpty(mFid) && (returnVisitDetailsBean == null || mType.equals("0")))
            mPresenter.returnVisitDetails(mFid);
    }

    /**
     * "0" disables the form inputs and hides submit and the recording row; "1" re-enables the same
     * set. Navigation rows such as llEssentialInformation stay clickable in both modes.
     */
    private void initAction(String mType) {
        switch (mType) {
            case "0":
                tvSuccess.setVisibility(View.GONE);
                llLuyin.setVisibility(View.GONE);
                llCeLue.setEnabled(false);
                etFollowUpTime.setEnabled(false);
                etBenZhu.setEnabled(false);
                etZhengJianHao.setEnabled(false);
                etCheJiaHao.setEnabled(false);
                etCheXing.setEnabled(false);
                etColor.setEnabled(false);
                etPrice.setEnabled(false);
                etCarName.setEnabled(false);
                etMode.setEnabled(false);
                etStoreName.setEnabled(false);
                etReason.setEnabled(false);
                etZhanbaiFollowUpTime.setEnabled(false);
                tvZhanbaiTelephoneFollowUp.setEnabled(false);
                etZhanBaiBenZhu.setEnabled(false);
                tvReceptionOfTheResults.setEnabled(false);
                tvTelephoneFollowUp.setEnabled(false);
                llJieDaiResult.setEnabled(false);
                llLevel.setEnabled(false);
                tvReturnDate.setEnabled(false);
                break;
            case "1":
                tvSuccess.setVisibility(View.VISIBLE);
                llLuyin.setVisibility(View.VISIBLE);
                llCeLue.setEnabled(true);
                etFollowUpTime.setEnabled(true);
                etBenZhu.setEnabled(true);
                etZhengJianHao.setEnabled(true);
                etCheJiaHao.setEnabled(true);
                etCheXing.setEnabled(true);
                etColor.setEnabled(true);
                etPrice.setEnabled(true);
                etCarName.setEnabled(true);
                etMode.setEnabled(true);
                etStoreName.setEnabled(true);
                etReason.setEnabled(true);
                etZhanbaiFollowUpTime.setEnabled(true);
                tvZhanbaiTelephoneFollowUp.setEnabled(true);
                etZhanBaiBenZhu.setEnabled(true);
                tvReceptionOfTheResults.setEnabled(true);
                tvTelephoneFollowUp.setEnabled(true);
                llJieDaiResult.setEnabled(true);
                llLevel.setEnabled(true);
                tvReturnDate.setEnabled(true);
                break;
        }
    }



    /**
     * Lists strategies by ft_count; picking one writes it into both strategy views and closes the
     * popup.
     */
    public class TacticsListAdapter extends RecyclerView.Adapter<TacticsListAdapter.BaseViewHolder> {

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
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

            // Text and click action both read the same entry at the bound position.
            holder.ceLue.setText(list.get(position).getFt_count());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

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

        /**
         * All four adapters inflate item_tactics and bind its single tvCeLue text.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            private TextView ceLue;

            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);

            }

        }
    }

    /**
     * Shows ft_status as a level letter, 1 to 5 giving N, H, A, B, C; other status values set no
     * text.
     */
    public class DengJiListAdapter extends RecyclerView.Adapter<DengJiListAdapter.BaseViewHolder> {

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
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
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

                    // Picking a row also sets the follow-up time to that level's ft_time.
                    etFollowUpTime.setText(list.get(position).getFt_time());

                    // E.g. status "3" stores dengJi "3" and shows A; unmatched statuses leave
                    // dengJi and tvLevel as they were.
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

    /**
     * Lists car types by cd_name. Picking one fills etCheXing and carId.
     */
    public class CarTypeListAdapter extends RecyclerView.Adapter<CarTypeListAdapter.BaseViewHolder> {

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
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

            holder.ceLue.setText(list.get(position).getCd_name());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    etCheXing.setText(list.get(position).getCd_name());
                    // Only the id goes into carId, which the submit handler sends; the name shown
                    // in etCheXing is sent as well.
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

    /**
     * Lists car colors by cc_name; picking one writes the name into etColor, and no color id is
     * kept.
     */
    public class CarColorListAdapter extends RecyclerView.Adapter<CarColorListAdapter.BaseViewHolder> {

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
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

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
}
