/*
 * Shows and edits one follow-up visit record. onResume loads the record by vid through the
 * presenter, and setData copies it into the bound views. Tapping the submit view sends the user's
 * choices back through followupVisitUpdata. Several choices live in shared fields (dengJi, isMode,
 * carId, carType) rather than in views: popup rows and setData write them, and the submit handler
 * reads them. Each picker popup works in two steps: a click inflates it and stores its
 * RecyclerView in a field, then the presenter's matching callback fills that stored list. A type
 * of "0" from the intent disables the form's inputs, and the recorded clip at mPostil can be
 * played behind an animated icon.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.peng_library.bean.FollowupVisitDataBean;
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
import com.dradenia.bluecar.widget.MUtils;
import com.dradenia.bluecar.widget.YuYinUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Serves as the contract's View. The presenter calls back setData, the four list callbacks and
 * shouToastFollowup, and this class forwards user taps to the presenter.
 */
public class CustomerToToreActivity extends BaseActivity<CustomerToTorePresenter, CustomerToToreModel> implements CustomerToToreContract.View {

    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.tvNo)
    TextView  tvNo;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.tvDengJi)
    TextView tvDengJi;
    @BindView(R.id.tvCeLue)
    TextView tvCeLue;
    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    @BindView(R.id.tvJieDaiInfo)
    TextView tvJieDaiInfo;
    @BindView(R.id.tvDengJi2)
    TextView tvDengJi2;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etCheXing)
    TextView etCheXing;
    private String mVid;
    private String mFrId;
    //咨询任务：0 ； 咨询查询：1；
    private String mType;
    /**
     * Four pickers, each tied to one text view. Its handler writes the picked time string back
     * into that view and touches nothing else.
     */
    private CustomDatePicker customDatePicker;
    private CarTypeListAdapter listAdapter;
    private CarColorListAdapter colorListAdapter;
    private String mClientId;
    @BindView(R.id.etBenZhu)
    EditText etBenZhu;
    @BindView(R.id.etDengDanBenZhu)
    EditText etDengDanBenZhu;
    private String isFirst;
    //次日跟进方式
    @BindView(R.id.etNextMode)
    TextView  etNextMode;
    @BindView(R.id.etDingDanNextMode)
    TextView  etDingDanNextMode;
    //次日跟进时间
    @BindView(R.id.etNextTime)
    TextView etNextTime;
    @BindView(R.id.etDingDanNextTime)
    TextView etDingDanNextTime;
    @BindView(R.id.etCheJiaHao)
    EditText etCheJiaHao;
    @BindView(R.id.etZhengJianHao)
    EditText etZhengJianHao;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etColor)
    EditText etColor;
    @BindView(R.id.llDengJi)
    LinearLayout llDengJi;
    @BindView(R.id.llDengJi2)
    LinearLayout llDengJi2;
    @BindView(R.id.llDengJi3)
    LinearLayout llDengJi3;
    @BindView(R.id.tvDengJi3)
    TextView     tvDengJi3;
    @BindView(R.id.tv_success)
    TextView     tvSuccess;
    @BindView(R.id.ivYuYin)
    ImageView    ivYuYin;
    @BindView(R.id.ivDengDanYuYin)
    ImageView    ivDengDanYuYin;
    @BindView(R.id.llDingDan)
    LinearLayout llDingDan;
    @BindView(R.id.llWeiDing)
    LinearLayout llWeiDing;
    @BindView(R.id.llJiaoChe)
    LinearLayout llJiaoChe;
    @BindView(R.id.llJieDai)
    LinearLayout llJieDai;
    @BindView(R.id.llCeLue)
    LinearLayout  llCeLue;
    @BindView(R.id.et_intentional_vehicle)
    TextView etIntentionalVehicle;
    //首邀车型
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.llNeed)
    LinearLayout llNeed;
    @BindView(R.id.tvShang)
    TextView     tvShang;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.llSuccess)
    LinearLayout llSuccess;
    @BindView(R.id.tvPiZhu)
    TextView     tvPiZhu;
    @BindView(R.id.tvDingDanPiZhu)
    TextView     tvDingDanPiZhu;
    /**
     * Audio path appended to the host in play and play2. It starts empty, is replaced by the
     * intent's postil in parseIntentData, and is replaced again by the record's Fr_postil in
     * setData, so playback uses the loaded record once it arrives.
     */
    private String mPostil = "";
    @BindView(R.id.llYunYin)
    LinearLayout llYunYin;
    @BindView(R.id.llDingDanYuYin)
    LinearLayout llDingDanYuYin;
    @BindView(R.id.ToolBarBackButton)
    ImageView    ToolBarBackButton;
    @BindView(R.id.flAudio)
    FrameLayout  flAudio;
    @BindView(R.id.flDingDanAudio)
    FrameLayout  flDingDanAudio;
    @BindView(R.id.audio_anim)
    ImageView    audio_anim;
    //到店时间
    @BindView(R.id.tvArriveTime)
    TextView     tvArriveTime;
    private CustomDatePicker customDatePicker3;
    private CustomDatePicker customDatePicker4;
    @BindView(R.id.tvLeaveTime)
    TextView     tvLeaveTime;
    private String mTime = "";
    @BindView(R.id.dingDan_audio_anim)
    ImageView    dingDan_audio_anim;
    private CustomDatePicker          customDatePicker2;
    @BindView(R.id.llJiaoCheCarType)
    LinearLayout                      llJiaoCheCarType;
    /**
     * Record last passed to setData. It is null until the first load, and the information, demand
     * and submit handlers refuse to act while it is null.
     */
    public  FollowupVisitDataBean     dataBean;
    @BindView(R.id.ll_customer_demand)
    LinearLayout                      llCustomerDemand;
    //客户基本信息
    @BindView(R.id.ll_essential_information)
    LinearLayout                      llEssentialInformation;
    //咨询的时候要带回去的数据
    private String                    carId;
    /**
     * Set together with carId, and only by a tap in CarTypeListAdapter. Both are passed to
     * followupVisitUpdata and stay null if no car type was picked on this screen.
     */
    private String                    carType;
    /**
     * Follow-up mode code sent on submit: "1" or "2", set by modePop or by setData from F_type. An
     * F_type of "3" changes the shown text but leaves this value as it was.
     */
    private String                    isMode;
    /**
     * Shared by the tactics popup and the intentional-vehicle popup. Whichever popup was opened
     * last is the list that the next getTacticsList or getCardataList callback fills.
     */
    private RecyclerView              recyclerView;
    private RecyclerView              recyclerView2;
    /**
     * Assigned only by showPop; getFollowupTime fills it once it is non-null.
     */
    private RecyclerView              recyclerView3;
    private TacticsListAdapter        adapter;
    /**
     * Level code sent on submit. The DengJi list rows write "1" to "5", the llDengJi3 popup writes
     * "OD" or "D", and popClickListenter writes its own codes. Submit forces it to "O" when the
     * result is "2".
     */
    private String                    dengJi ;
    @BindView(R.id.llZhuGuan)
    LinearLayout llZhuGuan;
    private DengJiListAdapter dengJiListAdapter;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //默认选项
        llCarType.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        llNeed.setVisibility(View.VISIBLE);
        llZhuGuan.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
        llJiaoCheCarType.setVisibility(View.GONE);
        if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")){
            llZhuGuan.setVisibility(View.VISIBLE);
        }else {
            llZhuGuan.setVisibility(View.GONE);
        }
        initTime();
        initAction();
    }

    /**
     * Fills the four time fields with the current time in yyyy-MM-dd HH:mm form, so each shows a
     * value before the record loads. setData later overwrites them with the record's times.
     */
    private void initTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        etNextTime.setText(now);
        etDingDanNextTime.setText(now);
        tvArriveTime.setText(now);
        tvLeaveTime.setText(now);
        // All four pickers get the same current-time string, the same fixed second string and the
        // same two settings. They differ only in which view the handler writes into.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                etNextTime.setText(time);
            }
        }, now, "2020-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                etDingDanNextTime.setText(time);
            }
        }, now, "2020-01-01 00:00");
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);
        //到店时间
        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvArriveTime.setText(time);
            }
        }, now, "2020-01-01 00:00");
        customDatePicker3.showSpecificTime(true);
        customDatePicker3.setIsLoop(true);
        customDatePicker4 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvLeaveTime.setText(time);
            }
        }, now, "2020-01-01 00:00");
        customDatePicker4.showSpecificTime(true);
        customDatePicker4.setIsLoop(true);
    }

    /**
     * Enables or disables the same set of inputs as one block. Type "0" disables every listed
     * input and hides both voice-input rows; any other type enables them and shows the rows. mType
     * must already hold the intent's value, because equals is called on it.
     */
    private void initAction() {
        if (mType.equals("0")) {
            etIntentionalVehicle.setEnabled(false);
            llJieDai.setEnabled(false);
            llDengJi.setEnabled(false);
            llDengJi2.setEnabled(false);
            etNextTime.setEnabled(false);
            etDingDanNextTime.setEnabled(false);
            etBenZhu.setEnabled(false);
            etDengDanBenZhu.setEnabled(false);
            etNextMode.setEnabled(false);
            etDingDanNextMode.setEnabled(false);
            llCeLue.setEnabled(false);
            etColor.setEnabled(false);
            etPrice.setEnabled(false);
            etZhengJianHao.setEnabled(false);
            etCheJiaHao.setEnabled(false);
            llYes.setEnabled(false);
            llNo.setEnabled(false);
            llCarType.setEnabled(false);
            tvArriveTime.setEnabled(false);
            tvLeaveTime.setEnabled(false);
            llYunYin.setVisibility(View.GONE);
            llDingDanYuYin.setVisibility(View.GONE);
        }else {
            etIntentionalVehicle.setEnabled(true);
            llJieDai.setEnabled(true);
            llDengJi.setEnabled(true);
            llDengJi2.setEnabled(true);
            etNextTime.setEnabled(true);
            etDingDanNextTime.setEnabled(true);
            etBenZhu.setEnabled(true);
            etDengDanBenZhu.setEnabled(true);
            etNextMode.setEnabled(true);
            etDingDanNextMode.setEnabled(true);
            llCeLue.setEnabled(true);
            etColor.setEnabled(true);
            etPrice.setEnabled(true);
            etZhengJianHao.setEnabled(true);
            etCheJiaHao.setEnabled(true);
            llYes.setEnabled(true);
            llNo.setEnabled(true);
            llCarType.setEnabled(true);
            tvArriveTime.setEnabled(true);
            tvLeaveTime.setEnabled(true);
            llYunYin.setVisibility(View.VISIBLE);
            llDingDanYuYin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getFollowupTime(MUtils.getToken());
        initPresenter(mVid);
    }
    /*事件监听*/
    @Override
    protected void setListeners() {
        super.setListeners();
        // Only a type of "0" is passed on as "0"; every other mType is sent as "1". client_id and
        // sid are added only when they are non-empty.
        subscribeClick(llEssentialInformation, aVoid -> {
            if (dataBean == null) {
                showToast("数据不存在");
            } else {
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("vid", mVid);
                if (!TextUtils.isEmpty(mClientId)) {
                    intent.putExtra("client_id", mClientId);
                }
                if (!TextUtils.isEmpty(PrefsHelper.getLoginInfo().getSid())) {
                    intent.putExtra("sid", PrefsHelper.getLoginInfo().getSid());
                }
                if (mType.equals("0")) {
                    intent.putExtra("type", "0");
                }else {
                    intent.putExtra("type", "1");
                }
                startActivity(intent);
            }
        });

        // Unlike the information screen, yunId and sid are put even when empty, and the client id
        // travels under the key yunId.
        subscribeClick(llCustomerDemand, aVoid -> {
            if (dataBean == null) {
                showToast("数据不存在");
            } else {
                Intent intent = new Intent(this, NeedWriteActivity.class);
                intent.putExtra("yunId", mClientId);
                intent.putExtra("sid", PrefsHelper.getLoginInfo().getSid());
                intent.putExtra("vid", mVid);
                if (mType.equals("0")) {
                    intent.putExtra("type", "0");
                }else {
                    intent.putExtra("type", "1");
                }
                startActivity(intent);
            }
        });

        //返回
        subscribeClick(ToolBarBackButton, aVoid -> finish());

        //语音识别
        subscribeClick(ivYuYin, aVoid -> YuYinUtils.initSpeech(getContext(), etBenZhu));
        subscribeClick(ivDengDanYuYin, aVoid -> YuYinUtils.initSpeech(getContext(), etDengDanBenZhu));

        //跟进意向
        subscribeClick(llJieDai, aVoid -> {
            // The intention popup opens only when mType is not "1". Each of its three options
            // shows its own section and hides the other two through clickListenter.
            if (!mType.equals("1")) {
                View view = LayoutInflater.from(this).inflate(R.layout.popu_jiedai, null, false);
                TextView tvWeiDing = $(view, R.id.tvWeiDing);
                TextView tvDingDan = $(view, R.id.tvDingDan);
                TextView tvJiaoChe = $(view, R.id.tvJiaoChe);
                PopupWindowUtils.setPopupWindowCenter(view, 0.5f, 0, 40, this);
                clickListenter(tvWeiDing,llWeiDing,llDingDan,llJiaoChe);
                clickListenter(tvDingDan,llDingDan,llWeiDing,llJiaoChe);
                clickListenter(tvJiaoChe,llJiaoChe,llWeiDing,llDingDan);
            }
        });
        //等级选择
        subscribeClick(llDengJi, aVoid -> {
            showPop(tvDengJi);
        });
        subscribeClick(llDengJi2, aVoid -> {
        });
        subscribeClick(llDengJi3, aVoid -> {
            // Choosing OD or D writes the option's label into tvDengJi3 and sets dengJi to "OD" or
            // "D" directly, with no numeric code.
            View view1 = LayoutInflater.from(this).inflate(R.layout.popu_jiao_che, null, false);
            TextView tvOD = $(view1, R.id.tvOD);
            TextView tvD = $(view1, R.id.tvD);
            PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, this);
            tvOD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDengJi3.setText(tvOD.getText().toString());
                    dengJi = "OD";
                    PopupWindowUtils.dissWindow();
                }
            });
            tvD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDengJi3.setText(tvD.getText().toString());
                    dengJi = "D";
                    PopupWindowUtils.dissWindow();
                }
            });

        });

        //到店时间
        subscribeClick(tvArriveTime, aVoid -> {
            customDatePicker3.show(tvArriveTime.getText().toString());
        });

        subscribeClick(tvLeaveTime, aVoid -> {
            customDatePicker4.show(tvLeaveTime.getText().toString());
        });

        //时间选择
        subscribeClick(etNextTime, aVoid -> {
            customDatePicker.show(etNextTime.getText().toString());
        });
        subscribeClick(etDingDanNextTime, aVoid -> {
            customDatePicker2.show(etDingDanNextTime.getText().toString());
        });

        // Both mode fields share modePop, and either one sets the single isMode value that submit
        // sends.
        subscribeClick(etNextMode, aVoid -> {
            modePop(etNextMode);
        });
        subscribeClick(etDingDanNextMode, aVoid -> {
            modePop(etDingDanNextMode);
        });

        //策略
        subscribeClick(llCeLue, aVoid -> {
            // recyclerView is pointed at this popup's list before the request goes out, so the
            // getTacticsList callback fills this list.
            View view2 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(view2, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, this);
            mPresenter.getTacticsList(MUtils.getToken());
        });
        //提交
        subscribeClick(tvSuccess, aVoid -> {
            // Submit is refused until a record has loaded, because the result and F_id come from
            // it.
            if (dataBean == null) {
                showToast("数据不存在");
                return;
            }
            // A result of "2" overrides any chosen level. Example: result "2" with dengJi "3"
            // submits "O".
            if (dataBean.getResult().equals("2")){
                dengJi = "O";
            }
            // Arguments are positional. Only the first next-time and note views (etNextTime,
            // etBenZhu) are read, not the etDingDan copies. The null and empty slots are sent as
            // written.
            mPresenter.followupVisitUpdata(mVid,mClientId,dengJi,dataBean.getResult(),carId,etIntentionalVehicle.getText().toString(),null,null,null,carType,etColor.getText().toString(),etPrice.getText().toString(),etZhengJianHao.getText().toString(),etCheJiaHao.getText().toString(),"",dataBean.getF_id(),isMode,etNextTime.getText().toString(),tvCeLue.getText().toString(),etBenZhu.getText().toString(),null,null,null,null,null,"1","","");
        });


        //意向车型
        subscribeClick(etIntentionalVehicle, aVoid -> {
            // Reuses the popu_ce_lue layout and the shared recyclerView field; getCardataList
            // fills it with a CarTypeListAdapter.
            View view1 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
            recyclerView = $(view1, R.id.recyclerView);
            PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, this);
            mPresenter.getCardataList(MUtils.getToken(), "0");
        });
        //跟进店长
        subscribeClick(tvPiZhu, aVoid -> {
            // Both note links pass mVid under the key fr_id and a fixed type of "1".
            startActivity(new Intent(getContext(), ZhuGuanActivity.class).putExtra("fr_id",mVid).putExtra("type","1"));
        });
        subscribeClick(tvDingDanPiZhu, aVoid -> {
            startActivity(new Intent(getContext(), ZhuGuanActivity.class).putExtra("fr_id",mVid).putExtra("type","1"));
        });
        subscribeClick(audio_anim, aVoid -> {
            // The animation starts before play, so the icon changes at once while the clip still
            // loads. Completion or error stops the animation again.
            if (!isPlaying){
                playAnim(true);
                play();
            }
        });
        subscribeClick(dingDan_audio_anim, aVoid -> {
            if (!isPlaying){
                playAnim2(true);
                play2();
            }
        });
    }

    /**
     * Starting swaps in the record_1 drawable and casts it to AnimationDrawable, so that resource
     * must be an animation list. Stopping casts whatever the icon currently shows, so it must
     * follow a start; it then restores the shouji image.
     */
    private void playAnim(boolean isPlay) {
        Logg.i("isPlay" + isPlay);
        if (isPlay) {
            audio_anim.setImageResource(R.drawable.record_1);
            animationDrawable = (AnimationDrawable) audio_anim.getDrawable();
            animationDrawable.start();
        } else {
            animationDrawable = (AnimationDrawable) audio_anim.getDrawable();
            animationDrawable.stop();
            audio_anim.setImageResource(R.drawable.shouji);
        }
    }
    /**
     * Same as playAnim but for dingDan_audio_anim. Both methods write the one animationDrawable
     * field.
     */
    private void playAnim2(boolean isPlay) {
        Logg.i("isPlay" + isPlay);
        if (isPlay) {
            dingDan_audio_anim.setImageResource(R.drawable.record_1);
            animationDrawable = (AnimationDrawable) dingDan_audio_anim.getDrawable();
            animationDrawable.start();
        } else {
            animationDrawable = (AnimationDrawable) dingDan_audio_anim.getDrawable();
            animationDrawable.stop();
            dingDan_audio_anim.setImageResource(R.drawable.shouji);
        }
    }

    /**
     * Only a handle for stop. It is read again from the icon before each stop, so its earlier
     * value is never used.
     */
    private AnimationDrawable animationDrawable;

    /**
     * At most one player exists: play and play2 release the previous instance before creating a
     * new one, and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    /**
     * Sets isPlaying before prepareAsync(). A second tap on either audio icon is then ignored while
     * this clip loads or plays. Loading is asynchronous, so playback starts once the
     * remote source at the host plus mPostil is ready.
     */
    private void play() {
        isPlaying = true;
        try {
            // Releasing before replacing frees the previous clip's native player resources.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://media-storage.example" + mPostil);
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            mediaPlayer.prepareAsync();
            // Listeners set after prepareAsync still take effect. MediaPlayer posts its callbacks
            // to the creating thread's looper, which cannot run them before this click handler
            // returns.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    playAnim(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so OnCompletionListener is not
                    // also called. The flag and the icon are reset here instead.
                    showToast("播放错误");
                    isPlaying = false;
                    playAnim(false);
                    return true;
                }
            });
        } catch (IOException e) {
            // setDataSource can throw. Resetting the flag and the icon lets a later tap try again.
            isPlaying = false;
            playAnim(false);
            showToast("播放错误");
            e.printStackTrace();
        }
    }
    /**
     * Same steps as play, on the same mPostil source, but it resets dingDan_audio_anim through
     * playAnim2.
     */
    private void play2() {
        isPlaying = true;
        try {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://media-storage.example" + mPostil);
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    playAnim2(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showToast("播放错误");
                    isPlaying = false;
                    playAnim2(false);
                    return true;
                }
            });
        } catch (IOException e) {
            isPlaying = false;
            playAnim2(false);
            showToast("播放错误");
            e.printStackTrace();
        }
    }

    private void modePop(TextView tv) {
        // tvPhone sets isMode to "1" and tvWeiXin to "2". The tapped option's label is copied into
        // the field that opened the popup, then the popup closes.
        View view1 = LayoutInflater.from(this).inflate(R.layout.popu_mode, null, false);
        TextView tvPhone = $(view1, R.id.tvPhone);
        TextView tvWeiXin = $(view1, R.id.tvWeiXin);
        PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, this);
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
     * Assigns recyclerView3, which the getFollowupTime callback fills when the response arrives.
     */
    private void showPop(TextView textView) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.popu_weiding2, null, false);
        recyclerView3 = $(view1, R.id.recyclerView);
        PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, this);
        mPresenter.getFollowupTime(MUtils.getToken());
    }

    private void popClickListenter(TextView textView, TextView textView2) {
        // Copies the tapped label into textView2 and maps it to a code: H to "2", A to "3", B to
        // "4", C to "5", while O, D and F stay as letters. Any other label, N included, leaves
        // dengJi unchanged.
        subscribeClick(textView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                textView2.setText(textView.getText().toString());
                if (textView2.getText().toString().equals("H")){
                    dengJi = "2";
                }else if (textView2.getText().toString().equals("A")){
                    dengJi = "3";
                }else if (textView2.getText().toString().equals("B")){
                    dengJi = "4";
                }else if (textView2.getText().toString().equals("C")){
                    dengJi = "5";
                }else if (textView2.getText().toString().equals("O")){
                    dengJi = "O";
                }else if (textView2.getText().toString().equals("D")){
                    dengJi = "D";
                }else if (textView2.getText().toString().equals("F")){
                    dengJi = "F";
                }
                PopupWindowUtils.dissWindow();
            }
        });
    }

    //跟进意向选择
    private void clickListenter(TextView textView, LinearLayout ll, LinearLayout l, LinearLayout l2) {
        // The first layout becomes visible and the other two are hidden, so exactly one result
        // section shows. Example: tapping tvDingDan shows llDingDan and hides llWeiDing and
        // llJiaoChe.
        subscribeClick(textView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvJieDai.setText(textView.getText().toString());
                ll.setVisibility(View.VISIBLE);
                l.setVisibility(View.GONE);
                l2.setVisibility(View.GONE);
                PopupWindowUtils.dissWindow();
            }
        });
    }

    /**
     * These extra keys are the ones parseIntentData reads. The client id uses "clientid" here,
     * while DetailsActivity receives "client_id" and NeedWriteActivity "yunId".
     */
    public static Intent createIntent(Context context, String vid, String fr_id, String clientid, String type, String postil,String time) {
        return new Intent(context, CustomerToToreActivity.class)
                .putExtra("vid", vid)
                .putExtra("fr_id", fr_id)
                .putExtra("clientid", clientid)
                .putExtra("type", type)
                .putExtra("postil", postil)
                .putExtra("time", time);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mVid = intent.getStringExtra("vid");
        mFrId = intent.getStringExtra("fr_id");
        mClientId = intent.getStringExtra("clientid");
        mType = intent.getStringExtra("type");
        mPostil = intent.getStringExtra("postil");
        mTime = intent.getStringExtra("time");
    }

    @Override
    public void setData(FollowupVisitDataBean dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            mPostil = dataBean.getFr_postil();
            if (TextUtils.isEmpty(dataBean.getFr_postil())){
                flAudio.setVisibility(View.GONE);
                flDingDanAudio.setVisibility(View.GONE);
            }else {
                flAudio.setVisibility(View.VISIBLE);
                flDingDanAudio.setVisibility(View.VISIBLE);
            }
            tvArriveTime.setText(dataBean.getStarttime());
            tvLeaveTime.setText(dataBean.getEndtime());
            etIntentionalVehicle.setText(dataBean.getIntention_cartype());
            // Result codes "1" to "3" each show one section. "4" only changes the label and leaves
            // section visibility as it was, and any other code changes nothing.
            switch (dataBean.getResult()) {
                case "1":
                    tvJieDai.setText("未定 ");
                    tvJieDai.setTextColor(Color.parseColor("#57C5E8"));
                    llWeiDing.setVisibility(View.VISIBLE);
                    llDingDan.setVisibility(View.GONE);
                    llJiaoChe.setVisibility(View.GONE);
                    break;
                case "2":
                    tvJieDai.setText("订单");
                    tvJieDai.setTextColor(Color.parseColor("#57C5E8"));
                    llWeiDing.setVisibility(View.GONE);
                    llDingDan.setVisibility(View.VISIBLE);
                    llJiaoChe.setVisibility(View.GONE);
                    break;
                case "3":
                    tvJieDai.setText("交车");
                    tvJieDai.setTextColor(Color.parseColor("#57C5E8"));
                    llWeiDing.setVisibility(View.GONE);
                    llDingDan.setVisibility(View.GONE);
                    llJiaoChe.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tvJieDai.setText("战败");
                    tvJieDai.setTextColor(Color.parseColor("#57C5E8"));
                    break;
                default:
            }
            // Both level views show the same level. initViewLevel leaves a view's text as it was
            // for a code it does not know.
            initViewLevel(tvDengJi, RxJustDataManager.getInstance().justValue(dataBean.getLevel()));
            initViewLevel(tvDengJi2, RxJustDataManager.getInstance().justValue(dataBean.getLevel()));
            etNextTime.setText(dataBean.getF_time());
            etDingDanNextTime.setText(dataBean.getF_time());
            // Only F_type "1" and "2" set isMode; "3" sets the text only.
            switch (dataBean.getF_type()) {
                case "1":
                    //电话跟进
                    etNextMode.setText("电话跟进");
                    isMode = "1";
                    break;
                case "2":
                    //微信跟进
                    etNextMode.setText("微信跟进");
                    isMode = "2";
                    break;
                case "3":
                    //客户到店
                    etNextMode.setText("客户到店");
                    break;
            }
            tvCeLue.setText(dataBean.getF_ftcontent());
            etBenZhu.setText(dataBean.getF_content());
            etDengDanBenZhu.setText(dataBean.getF_content());
            etColor.setText(dataBean.getIc_carcolor());
            etPrice.setText(dataBean.getIc_carprice());
            etZhengJianHao.setText(dataBean.getIc_carip());
            etCheJiaHao.setText(dataBean.getIc_carid());
        }
    }

    @Override
    public void getTacticsList(List<GetTacticsListBean.ResultBean> bean) {
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = 800;
            recyclerView.setLayoutParams(linearParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TacticsListAdapter(getContext(), bean);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getCardataList(List<GetCarTypeListBean.ResultBean> bean) {
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = 800;
            recyclerView.setLayoutParams(linearParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new CarTypeListAdapter(getContext(), bean);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void getCardataColorList(List<GetCarColorBean.ResultBean> bean) {
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView2.getLayoutParams();
            linearParams.height = 800;
            recyclerView2.setLayoutParams(linearParams);
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        colorListAdapter = new CarColorListAdapter(getContext(), bean);
        recyclerView2.setAdapter(colorListAdapter);
    }

    @Override
    public void shouToastFollowup(String s) {
        showToast(s);
        finish();
    }

    /**
     * No height cap here. Every level row is shown at the layout's own height. The list fetched by
     * onResume before any level popup was opened is dropped.
     */
    @Override
    public void getFollowupTime(List<FollowUpTimeBean.ResultBean> bean) {
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            dengJiListAdapter = new DengJiListAdapter(getContext(),bean);
            recyclerView3.setAdapter(dengJiListAdapter);
        }
    }

    //通过vid，获取线索数据
    private void initPresenter(String mVid) {
        mPresenter.followupVisitData(mVid);
    }

    //初始化等级
    private void initViewLevel(TextView tvLevel, String s) {
        // Codes "1" to "5" map to the N, H, A, B and C strings, and O, D and F map to their own.
        // An unknown code, such as the "OD" set from llDengJi3, leaves the view's text unchanged.
        switch (s) {
            case "1":
                tvLevel.setText(R.string.followup_text_level_N);
                break;
            case "2":
                tvLevel.setText(R.string.followup_text_level_H);
                break;
            case "3":
                tvLevel.setText(R.string.followup_text_level_A);
                break;
            case "4":
                tvLevel.setText(R.string.followup_text_level_B);
                break;
            case "5":
                tvLevel.setText(R.string.followup_text_level_C);
                break;
            case "O":
                tvLevel.setText(R.string.followup_text_level_O);
                break;
            case "D":
                tvLevel.setText(R.string.followup_text_level_D);
                break;
            case "F":
                tvLevel.setText(R.string.followup_text_level_F);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * Non-static inner class, so rows can write straight into the activity's views. Tapping a row
     * puts its name into etIntentionalVehicle, keeps its id and name for submit, and closes the
     * popup.
     */
    public class CarTypeListAdapter extends RecyclerView.Adapter<CarTypeListAdapter.BaseViewHolder> {

        private final Context  mContext;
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
                    carId = list.get(position).getCd_id();
                    carType = list.get(position).getCd_name();
                    etIntentionalVehicle.setText(list.get(position).getCd_name());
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
     * A row tap writes the color name into etCheXing and closes the popup; no field stores the
     * pick.
     */
    public class CarColorListAdapter extends RecyclerView.Adapter<CarColorListAdapter.BaseViewHolder> {

        private final Context  mContext;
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
                    etCheXing.setText(list.get(position).getCc_name());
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
     * Rows show Ft_count, and a tap copies that same text into tvCeLue, which submit sends as the
     * tactics text.
     */
    public class TacticsListAdapter extends RecyclerView.Adapter<TacticsListAdapter.BaseViewHolder> {

        private final Context  mContext;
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
            holder.ceLue.setText(list.get(position).getFt_count());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    tvCeLue.setText(list.get(position).getFt_count());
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
     * Each row is one FollowUpTimeBean entry. Ft_status picks the letter shown and the level code
     * stored, and Ft_time becomes the next follow-up time.
     */
    public class DengJiListAdapter extends RecyclerView.Adapter<DengJiListAdapter.BaseViewHolder> {

        private final Context  mContext;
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
             // Statuses "1" to "5" show N, H, A, B and C; any other status sets no text.
             if (list.get(position).getFt_status().equals("1")) {
                holder.ceLue.setText("N");
            }else if (list.get(position).getFt_status().equals("2")) {
                holder.ceLue.setText("H");
            }else if (list.get(position).getFt_status().equals("3")) {
                holder.ceLue.setText("A");
            }else if (list.get(position).getFt_status().equals("4")) {
                holder.ceLue.setText("B");
            }else if (list.get(position).getFt_status().equals("5")) {
                holder.ceLue.setText("C");
            }

            // setOnClickListener replaces the holder's previous listener, so a recycled row acts
            // on its current position. Example: tapping a status "3" row sets etNextTime to its
            // Ft_time, dengJi to "3" and tvDengJi to A.
            holder.ceLue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etNextTime.setText(list.get(position).getFt_time());
                    if (list.get(position).getFt_status().equals("1")) {
                        dengJi = "1";
                        tvDengJi.setText("N");
                    }else if (list.get(position).getFt_status().equals("2")) {
                        dengJi = "2";
                        tvDengJi.setText("H");
                    }else if (list.get(position).getFt_status().equals("3")) {
                        dengJi = "3";
                        tvDengJi.setText("A");
                    }else if (list.get(position).getFt_status().equals("4")) {
                        dengJi = "4";
                        tvDengJi.setText("B");
                    }else if (list.get(position).getFt_status().equals("5")) {
                        dengJi = "5";
                        tvDengJi.setText("C");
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

}
