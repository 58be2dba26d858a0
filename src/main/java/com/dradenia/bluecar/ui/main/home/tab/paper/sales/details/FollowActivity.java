/*
 * Records how a customer's store visit ended. The user picks one of three outcomes, whose panels
 * replace each other, fills that panel and saves through the presenter's reception_page4. Intent
 * extras give the record ids and the arrival time. getFollowupTime, run on each resume and when
 * the level popup opens, brings level entries that carry a status code and a suggested next
 * follow-up time. Choosing a level or the order outcome posts that time on the presenter's
 * RxManager, and listeners set up in initView rebuild the next-time pickers with it. Popup choices
 * land in dengJi, isMode and isFirst, which the save reads.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.peng_mvp_library.utils.PopupWindowUtils;
import com.example.xu_library.bean.FollowUpTimeBean;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetTacticsListBean;
import com.example.xu_library.bean.PostReceptionPage4;
import com.example.xu_library.utils.time.CustomDatePicker;
import com.example.xu_library.utils.time.CustomDatePicker2;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.widget.DecimalDigitsInputFilter;
import com.dradenia.bluecar.widget.DialogUtils;
import com.dradenia.bluecar.widget.MUtils;
import com.dradenia.bluecar.widget.YuYinUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class FollowActivity extends BaseActivity<FollowPresenter, FollowModel> implements FollowContract.View {


    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.tvShang)
    TextView tvShang;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.ivYuYin)
    ImageView ivYuYin;
    @BindView(R.id.llWeiDing)
    LinearLayout llWeiDing;
    @BindView(R.id.llDingDan)
    LinearLayout llDingDan;
    @BindView(R.id.llJiaoChe)
    LinearLayout llJiaoChe;
    @BindView(R.id.llZhuGuan)
    LinearLayout llZhuGuan;
    @BindView(R.id.llDingDanZhuGuan)
    LinearLayout llDingDanZhuGuan;
    @BindView(R.id.tvLeaveTime)
    TextView tvLeaveTime;
    @BindView(R.id.tvArriveTime)
    TextView tvArriveTime;
    @BindView(R.id.tvCeLue)
    TextView tvCeLue;
    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    @BindView(R.id.etNextTime)
    TextView etNextTime;
    @BindView(R.id.etNextMode)
    TextView etNextMode;
    @BindView(R.id.llJieDai)
    LinearLayout llJieDai;
    @BindView(R.id.llNextTime)
    LinearLayout llNextTime;
    @BindView(R.id.tvDengJi)
    TextView tvDengJi;
    @BindView(R.id.llDengJi)
    LinearLayout llDengJi;
    @BindView(R.id.tvDengJi2)
    TextView tvDengJi2;
    @BindView(R.id.tvDengJi3)
    TextView tvDengJi3;
    @BindView(R.id.llDengJi2)
    LinearLayout llDengJi2;
    @BindView(R.id.llDengJi3)
    LinearLayout llDengJi3;
    @BindView(R.id.llNextMode)
    LinearLayout llNextMode;
    @BindView(R.id.llNextCeLue)
    LinearLayout llNextCeLue;
    @BindView(R.id.etZhengJianHao)
    EditText etZhengJianHao;
    @BindView(R.id.etBenZhu)
    EditText etBenZhu;
    @BindView(R.id.llCeLue)
    LinearLayout llCeLue;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etCheXing)
    TextView etCheXing;
    @BindView(R.id.etColor)
    EditText etColor;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.etCheJiaHao)
    EditText etCheJiaHao;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.etDingDanNextMode)
    TextView etDingDanNextMode;
    @BindView(R.id.etDengDanBenZhu)
    EditText etDengDanBenZhu;
    @BindView(R.id.llDingDanNextTime)
    LinearLayout llDingDanNextTime;
    @BindView(R.id.llDingDanNextMode)
    LinearLayout llDingDanNextMode;
    @BindView(R.id.etDingDanNextTime)
    TextView etDingDanNextTime;
    @BindView(R.id.ivDengDanYuYin)
    ImageView ivDengDanYuYin;

    /**
     * Record id from the "yunId" extra; it is sent with every reception_page4 call and with the
     * transfer request from dialog.
     */
    private String yunId;
    /**
     * Taken from the "vid" extra and passed unchanged in every reception_page4 call.
     */
    private String vid;
    private CustomDatePicker customDatePicker;
    /**
     * Next-time picker for the undecided outcome. It stays null until a "time" event arrives, so
     * tapping the next-time field before then opens nothing.
     */
    private CustomDatePicker2 customDatePicker3;
    /**
     * Next-time picker for the order outcome. It is built only when a "dingDanTime" event arrives,
     * which needs a status-"6" level entry and the order outcome being chosen.
     */
    private CustomDatePicker2 customDatePicker4;
    /**
     * The leave-time picker, bounded by the arrival time (when one was passed in) and now.
     */
    private CustomDatePicker customDatePicker2;
    private DengJiListAdapter dengJiListAdapter;
    private CarTypeListAdapter listAdapter;
    private TacticsListAdapter adapter;
    private CarColorListAdapter colorListAdapter;
    /**
     * Shared by the car-type and strategy popups. Each click reassigns it to the list in the popup
     * just inflated, and getTacticsList or getCardataList fill whichever list it holds when the
     * reply comes.
     */
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    /**
     * List inside the level popup. It is null until showPop first runs, so getFollowupTime replies
     * before that only update list and dingDanTime.
     */
    private RecyclerView recyclerView3;

    /**
     * initView overwrites this empty default with the "rid" extra, which getStringExtra returns as
     * null when the intent lacks it.
     */
    private String rid ="";
    /**
     * Level code sent on save. "1" to "5" come from the level list (N, H, A, B, C), "O" marks an
     * order, and "OD" or "D" come from the delivery popup. Empty means no level has been chosen,
     * which blocks the undecided save and the next-time picker.
     */
    private String dengJi ="";
    /**
     * Follow-up mode code from modePop: "1" for the tvPhone entry, "2" for the tvWeiXin entry.
     * Both mode popups write this one field, so a choice made under one outcome carries over to
     * the other.
     */
    private String isMode ="";
    /**
     * Set to "1" by the yes row and "2" by the no row. It is sent only with the delivery outcome
     * and is not checked before saving, so it may go out empty.
     */
    private String isFirst ="";

    /**
     * Level entries from the latest getFollowupTime reply. The whole list is replaced on each
     * reply, and it is empty until the first one arrives.
     */
    private List<FollowUpTimeBean.ResultBean> list = new ArrayList<>();
    /**
     * Suggested time of the last status-"6" entry seen in a reply. A reply without such an entry
     * leaves it unchanged; while it is empty, choosing the order outcome posts nothing.
     */
    private String dingDanTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // Limits the price field to two digits after the decimal point through
        // DecimalDigitsInputFilter.
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        tvTitle.setText("跟进情况");
        tv_success.setVisibility(View.GONE);

        // Missing extras come back as null. The arrival time is shown as given and also becomes
        // the lower bound of the leave-time picker below.
        yunId = getIntent().getStringExtra("yunId");
        vid = getIntent().getStringExtra("vid");
        rid = getIntent().getStringExtra("rid");
        String time = getIntent().getStringExtra("time");

        tvArriveTime.setText(time);
        // Both supervisor panels start hidden, and nothing in this class shows them again.
        llZhuGuan.setVisibility(View.GONE);
        llDingDanZhuGuan.setVisibility(View.GONE);
        // Without a stored "phone" value, the next-time, mode and strategy rows are hidden. The
        // save checks skip any row that is not visible, so those values may then be sent empty.
        if(TextUtils.isEmpty(DataHelper.getStringValue(getContext(),"phone",""))){
            llCeLue.setVisibility(View.GONE);
            llNextTime.setVisibility(View.GONE);
            llNextMode.setVisibility(View.GONE);
            llNextCeLue.setVisibility(View.GONE);
            llDingDanNextTime.setVisibility(View.GONE);
            llDingDanNextMode.setVisibility(View.GONE);
        }

        // This pattern produces 16 characters, which is why the times received below are cut with
        // substring(0,16) to match. The formatted now is the starting value of all three time
        // fields.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        tvLeaveTime.setText(now);
        etNextTime.setText(now);
        etDingDanNextTime.setText(now);

        // The leave time can be picked between the arrival time and now; with no arrival time
        // there is no lower bound.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String timestamp) { // 回调接口，获得选中的时间
                tvLeaveTime.setText(timestamp);
            }
        },tvArriveTime.getText().toString(),now);
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动

        // Each "time" event writes the full posted value into the next-time field and rebuilds the
        // undecided picker between now and the value's first 16 characters. The posted value needs
        // at least 16 characters for that substring.
        mPresenter.mRxManager.on("time", o -> {
            etNextTime.setText(String.valueOf(o));
            customDatePicker3 = new CustomDatePicker2(this, "请选择时间", new CustomDatePicker2.ResultHandler() {
                @Override
                public void handle(String timestamp) { // 回调接口，获得选中的时间
                    etNextTime.setText(timestamp);
                }
            },now,String.valueOf(o).substring(0,16));
            customDatePicker3.showSpecificTime(true); // 显示时和分
            customDatePicker3.setIsLoop(false); // 不允许循环滚动
        });

        // Same rebuild for the order picker, but the field text is not set here; clickListenter
        // fills etDingDanNextTime before posting.
        mPresenter.mRxManager.on("dingDanTime", o -> {
            customDatePicker4 = new CustomDatePicker2(this, "请选择时间", new CustomDatePicker2.ResultHandler() {
                @Override
                public void handle(String timestamp) { // 回调接口，获得选中的时间
                    etDingDanNextTime.setText(timestamp);
                }
            },now,String.valueOf(o).substring(0,16));
            customDatePicker4.showSpecificTime(true); // 显示时和分
            customDatePicker4.setIsLoop(false); // 不允许循环滚动
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps list and dingDanTime current for the outcome and level
        // popups; the reply lands in getFollowupTime.
        mPresenter.getFollowupTime(MUtils.getToken());
    }

    @OnClick({R.id.llWeiDing,R.id.llJieDai,R.id.llNo,R.id.ivYuYin,R.id.tvShang,R.id.llCeLue,R.id.llDengJi,R.id.etNextTime,R.id.llDengJi3,R.id.etNextMode,R.id.ivDengDanYuYin
    ,R.id.ToolBarBackButton,R.id.tvSave,R.id.etCheXing,R.id.llYes,R.id.tvLeaveTime,R.id.etDingDanNextTime,R.id.etDingDanNextMode})
    public void onViewClicked(View view) {
        // Ids bound in @OnClick that have no case here, such as llWeiDing, fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.ivDengDanYuYin:
                YuYinUtils.initSpeech(getContext(), etDengDanBenZhu);
                break;
            case R.id.ToolBarBackButton:
                finish();
                break;
            case R.id.etCheXing:
                // The car-type popup reuses the strategy layout. recyclerView is pointed at its
                // list before the request so that getCardataList fills this popup. The "0"
                // argument is passed as given.
                View carView = LayoutInflater.from(FollowActivity.this).inflate(R.layout.popu_ce_lue, null, false);
                recyclerView = $(carView, R.id.recyclerView);
                PopupWindowUtils.setPopupWindowCenter(carView, 0.5f, 0, 40, FollowActivity.this);
                mPresenter.getCardataList(MUtils.getToken(), "0");
                break;
            case R.id.tvSave:
                // The leave time is required for every outcome. Each failed check shows its toast
                // and breaks out without sending.
                if(TextUtils.isEmpty(tvLeaveTime.getText().toString())){
                    showToast("请选择离店时间");
                    break;
                }
                // The branch is chosen from tvJieDai's text, which clickListenter sets. If the
                // text matches none of "未定", "订单" or "交车", nothing is sent.
                if(tvJieDai.getText().toString().trim().equals("未定")){
                    if(TextUtils.isEmpty(dengJi)){
                        showToast("请选择等级");
                        break;
                    }
                    // These three checks apply only while their rows are visible, which initView
                    // ties to the stored "phone" value.
                    if(llNextTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etNextTime.getText().toString())){
                        showToast("请选择下次跟进时间");
                        break;
                    }
                    if(llNextMode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(isMode)){
                        showToast("请选择下次跟进方式");
                        break;
                    }
                    if(llCeLue.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvCeLue.getText().toString())){
                        showToast("请选择跟进策略");
                        break;
                    }
                    // Undecided outcome, type "1": sends the level, next time, mode, strategy and
                    // note. The slots the delivery call uses for car, color, price and id numbers
                    // go empty.
                    mPresenter.reception_page4(yunId,rid,PrefsHelper.getLoginInfo().getSid(),MUtils.getToken(),tvArriveTime.getText().toString(),tvLeaveTime.getText().toString()
                            ,"1",dengJi,etNextTime.getText().toString(),isMode,tvCeLue.getText().toString(),etBenZhu.getText().toString(),"","","","","",vid,"",
                            "","","","");
                }else if(tvJieDai.getText().toString().trim().equals("订单")){
                    // Order outcome: there is no level check, because the call below passes "O"
                    // directly.
                    if(llDingDanNextTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etDingDanNextTime.getText().toString())){
                        showToast("请选择下次跟进时间");
                        break;
                    }
                    if(llDingDanNextMode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(isMode)){
                        showToast("请选择下次跟进方式");
                        break;
                    }
                    // Type "2" sends the order panel's next time, mode and note; the strategy and
                    // car slots go empty.
                    mPresenter.reception_page4(yunId,rid,PrefsHelper.getLoginInfo().getSid(),MUtils.getToken(),tvArriveTime.getText().toString(),tvLeaveTime.getText().toString()
                            ,"2","O",etDingDanNextTime.getText().toString(),isMode,"",etDengDanBenZhu.getText().toString(),"","","","","",vid,"",
                            "","","","");
                }else if(tvJieDai.getText().toString().trim().equals("交车")){
                    // Delivery outcome: the five car fields are required in turn, and the first
                    // empty one stops the save with its own toast. Level and isFirst are not
                    // checked.
                    if(TextUtils.isEmpty(etCheXing.getText().toString())){
                        showToast("请选择车型");
                        break;
                    }
                    if(TextUtils.isEmpty(etColor.getText().toString())){
                        showToast("请选择车型颜色");
                        break;
                    }
                    if(TextUtils.isEmpty(etPrice.getText().toString())){
                        showToast("请填写价格");
                        break;
                    }
                    if(TextUtils.isEmpty(etZhengJianHao.getText().toString())){
                        showToast("请填写证件号");
                        break;
                    }
                    if(TextUtils.isEmpty(etCheJiaHao.getText().toString())){
                        showToast("请填写车架号");
                        break;
                    }
                    // Type "3" sends dengJi together with the car fields and isFirst. dengJi is
                    // "OD" or "D" from the delivery popup, or whatever an earlier choice left. The
                    // next-time, mode, strategy and note slots go empty.
                    mPresenter.reception_page4(yunId,rid,PrefsHelper.getLoginInfo().getSid(),MUtils.getToken(),tvArriveTime.getText().toString(),tvLeaveTime.getText().toString()
                            ,"3",dengJi,"","","","",etCheXing.getText().toString(),etColor.getText().toString(),etPrice.getText().toString(),
                            etZhengJianHao.getText().toString(),etCheJiaHao.getText().toString(),vid,"","","","",isFirst);
                }
                break;
            case R.id.tvLeaveTime:
                // Opens the picker at the field's current text, which starts as now.
                customDatePicker2.show(tvLeaveTime.getText().toString());
                break;
            case R.id.etDingDanNextTime:
                // Until a "dingDanTime" event has built this picker, the tap does nothing.
                if(customDatePicker4 != null){
                    customDatePicker4.show(etDingDanNextTime.getText().toString());
                }
                break;
            case R.id.etDingDanNextMode:
                modePop(etDingDanNextMode);
                break;
            case R.id.llYes:
                // Records "1", highlights the yes row and greys the no row; the no case mirrors
                // this with "2".
                isFirst="1";
                ivYes.setImageResource(R.drawable.xuanze);
                ivNo.setImageResource(R.drawable.buxuanze);
                tvYes.setTextColor(Color.parseColor("#308DFA"));
                tvNo.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo:
                isFirst="2";
                ivNo.setImageResource(R.drawable.xuanze);
                ivYes.setImageResource(R.drawable.buxuanze);
                tvNo.setTextColor(Color.parseColor("#308DFA"));
                tvYes.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llJieDai:
                // Outcome popup. Each of its three entries gets a listener from clickListenter,
                // with the arguments ordered as the panel to show followed by the two panels to
                // hide.
                View view1 = LayoutInflater.from(FollowActivity.this).inflate(R.layout.popu_jiedai, null, false);
                TextView tvWeiDing = $(view1, R.id.tvWeiDing);
                TextView tvDingDan = $(view1, R.id.tvDingDan);
                TextView tvJiaoChe = $(view1, R.id.tvJiaoChe);
                PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, FollowActivity.this);
                clickListenter(tvWeiDing,llWeiDing,llDingDan,llJiaoChe);
                clickListenter(tvDingDan,llDingDan,llWeiDing,llJiaoChe);
                clickListenter(tvJiaoChe,llJiaoChe,llWeiDing,llDingDan);
                break;
            case R.id.tvShang:
                finish();
                break;
            case R.id.llDengJi:
                showPop(tvDengJi);
                break;
            case R.id.llDengJi3:
                // Delivery level popup with two entries. tvOD sets dengJi to "OD" and tvD sets it
                // to "D"; each copies its own label into tvDengJi3 and closes the popup.
                View jiaoCheView = LayoutInflater.from(FollowActivity.this).inflate(R.layout.popu_jiao_che, null, false);
                TextView tvOD2 = $(jiaoCheView, R.id.tvOD);
                TextView tvD = $(jiaoCheView, R.id.tvD);
                PopupWindowUtils.setPopupWindowCenter(jiaoCheView, 0.5f, 0, 40, FollowActivity.this);
                tvOD2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvDengJi3.setText(tvOD2.getText().toString());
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
                break;
            case R.id.etNextMode:
                modePop(etNextMode);
                break;
            case R.id.llCeLue:
                // Strategy popup. Like the car-type case, it repoints the shared recyclerView
                // before asking for the list.
                View view2 = LayoutInflater.from(FollowActivity.this).inflate(R.layout.popu_ce_lue, null, false);
                recyclerView = $(view2, R.id.recyclerView);
                PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, FollowActivity.this);
                mPresenter.getTacticsList(MUtils.getToken());
                break;
            case R.id.etNextTime:
                // A level must be picked first, because picking it posts the "time" event that
                // builds customDatePicker3. If a level is set but no picker exists yet, for
                // example after the delivery popup, the tap does nothing.
                if(TextUtils.isEmpty(dengJi)){
                    showToast("请选择等级");
                }else if(customDatePicker3 != null){
                    customDatePicker3.show(etNextTime.getText().toString());
                }
                break;
            case R.id.ivYuYin:
                YuYinUtils.initSpeech(this, etBenZhu);
                break;
        }
    }

    /**
     * Shared by the mode fields of both outcomes. The chosen entry's label goes to the TextView
     * passed in and its code goes to isMode, so the two fields can show different labels while a
     * single code is sent.
     */
    private void modePop(TextView tv) {
        View view3 = LayoutInflater.from(FollowActivity.this).inflate(R.layout.popu_mode, null, false);
        TextView tvPhone = $(view3, R.id.tvPhone);
        TextView tvWeiXin = $(view3, R.id.tvWeiXin);
        PopupWindowUtils.setPopupWindowCenter(view3, 0.5f, 0, 40, FollowActivity.this);
        subscribeClick(tvPhone, new Action1<Void>() {
            @Override
            public void call(Void disposable) {
                isMode = "1";
                tv.setText(tvPhone.getText().toString());
                PopupWindowUtils.dissWindow();
            }
        });

        subscribeClick(tvWeiXin, new Action1<Void>() {
            @Override
            public void call(Void disposable) {
                isMode = "2";
                tv.setText(tvWeiXin.getText().toString());
                PopupWindowUtils.dissWindow();
            }
        });
    }

    /**
     * Inflates the level popup, points recyclerView3 at its list, then requests the levels so that
     * getFollowupTime binds them. The list stays blank until that reply arrives.
     */
    private void showPop(TextView textView) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.popu_weiding2, null, false);
        recyclerView3 = $(view, R.id.recyclerView);
        PopupWindowUtils.setPopupWindowCenter(view, 0.5f, 0, 40, FollowActivity.this);
        mPresenter.getFollowupTime(MUtils.getToken());
    }

    /**
     * Builds the click handler for one outcome entry: ll is the panel to show, ll2 and ll3 are
     * hidden. The chosen label goes to tvJieDai, which tvSave reads to pick its branch.
     */
    private void clickListenter(TextView textView, LinearLayout ll, LinearLayout ll2, LinearLayout ll3) {
        subscribeClick(textView, new Action1<Void>() {
            @Override
            public void call(Void disposable) {
                tvJieDai.setText(textView.getText().toString());
                ll.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                // Defaults the level to H, code "2", and posts the time of list entry 1 as the
                // next follow-up time, once getFollowupTime has brought at least two entries.
                if(textView.getText().toString().equals("未定") && list.size() > 1){
                    tvDengJi.setText("H");
                    dengJi="2";
                    mPresenter.mRxManager.post("time",list.get(1).getFt_time());
                }
                // Choosing the order outcome fixes the level to "O". When a status-"6" time is
                // known, it fills the order next-time field and is posted so the order picker is
                // rebuilt with it.
                if(textView.getText().toString().equals("订单")){
                    dengJi = "O";
                    tvDengJi2.setText("O");
                    if(!TextUtils.isEmpty(dingDanTime)){
                        etDingDanNextTime.setText(dingDanTime);
                        mPresenter.mRxManager.post("dingDanTime",dingDanTime);
                    }
                }

                PopupWindowUtils.dissWindow();
            }
        });
    }

    @Override
    public void reception_page4(PostReceptionPage4.ResultBean bean) {
        // An ismine of 1 returns to the main screen. Any other value opens dialog, whose text says
        // the customer does not belong to this user and offers a transfer request.
        if(bean.getIsmine() == 1){
            startActivity(new Intent(mContext, MainActivity.class));
        }else{
            dialog();
        }
    }

    @Override
    public void error(String msg) {
        // Presenter failures arrive here as text and are only toasted; the screen stays open.
        showToast(msg);
    }

    @Override
    public void apply_through(String msg) {
        // Reply to the transfer request sent from dialog's confirm button. The message is not
        // shown; the user goes to the main screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void getTacticsList(List<GetTacticsListBean.ResultBean> bean) {
        // More than five entries fixes the list height at 800 pixels so the popup scrolls instead
        // of growing; five or fewer keep the layout's height.
        if(bean.size()>5){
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
        if(bean.size()>5){
            // Same 800-pixel cap, applied to the shared recyclerView, which holds the car-type
            // popup's list when that popup was opened last.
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
        // Same cap on recyclerView2; picking a color writes its name into etColor through
        // CarColorListAdapter.
        if(bean.size()>5){
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView2.getLayoutParams();
            linearParams.height = 800;
            recyclerView2.setLayoutParams(linearParams);
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        colorListAdapter = new CarColorListAdapter(getContext(), bean);
        recyclerView2.setAdapter(colorListAdapter);
    }

    @Override
    public void getFollowupTime(List<FollowUpTimeBean.ResultBean> bean) {
        // The reply list is kept as received, so clickListenter's default level uses entry 1 of
        // this exact reply.
        list = bean;
        for (int i = 0; i < bean.size() ; i++) {
            // There is no break, so when several entries have status "6", the last one's time
            // wins.
            if(bean.get(i).getFt_status().equals("6")){
                dingDanTime = bean.get(i).getFt_time();
            }
        }
        // A fresh adapter is built for each reply instead of updating the previous one.
        if(recyclerView3 != null){
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            dengJiListAdapter = new DengJiListAdapter(getContext(), bean);
            recyclerView3.setAdapter(dengJiListAdapter);
        }
    }

    /**
     * Lists follow-up strategies. Tapping one copies its text into tvCeLue, which the undecided
     * save sends and requires while its row is visible.
     */
    public class TacticsListAdapter extends RecyclerView.Adapter<TacticsListAdapter.BaseViewHolder> {

        private final Context mContext;
        private final List<GetTacticsListBean.ResultBean> list;

        public TacticsListAdapter(Context context, List<GetTacticsListBean.ResultBean> bean) {
            this.mContext = context;
            this.list = bean;
        }


        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The getFt_count text serves both as the label and as the saved strategy value.
            holder.ceLue.setText(list.get(position).getFt_count());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void disposable) {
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
     * Lists levels from getFollowupTime. Each entry's status code decides its label and the dengJi
     * code, and its ft_time becomes the suggested next follow-up time.
     */
    public class DengJiListAdapter extends RecyclerView.Adapter<DengJiListAdapter.BaseViewHolder> {

        private final Context mContext;
        private final List<FollowUpTimeBean.ResultBean> list;

        public DengJiListAdapter(Context context, List<FollowUpTimeBean.ResultBean> bean) {
            this.mContext = context;
            this.list = bean;
        }


        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Statuses "1" to "5" map to N, H, A, B, C. Any other status, such as the "6" used for
            // orders, gets no label from this chain.
            if(list.get(position).getFt_status().equals("1")){
                holder.ceLue.setText("N");
            }else if(list.get(position).getFt_status().equals("2")){
                holder.ceLue.setText("H");
            }else if(list.get(position).getFt_status().equals("3")){
                holder.ceLue.setText("A");
            }else if(list.get(position).getFt_status().equals("4")){
                holder.ceLue.setText("B");
            }else if(list.get(position).getFt_status().equals("5")){
                holder.ceLue.setText("C");
            }
            holder.ceLue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping sets the next time, dengJi to the status code and the level label.
                    // An entry outside "1" to "5" changes only the time and leaves dengJi as it
                    // was.
                    etNextTime.setText(list.get(position).getFt_time());
                    if(list.get(position).getFt_status().equals("1")){
                        dengJi="1";
                        tvDengJi.setText("N");
                    }else if(list.get(position).getFt_status().equals("2")){
                        dengJi="2";
                        tvDengJi.setText("H");
                    }else if(list.get(position).getFt_status().equals("3")){
                        dengJi="3";
                        tvDengJi.setText("A");
                    }else if(list.get(position).getFt_status().equals("4")){
                        dengJi="4";
                        tvDengJi.setText("B");
                    }else if(list.get(position).getFt_status().equals("5")){
                        dengJi="5";
                        tvDengJi.setText("C");
                    }
                    PopupWindowUtils.dissWindow();
                    // Posting after the dismiss rebuilds customDatePicker3 through the "time"
                    // listener, with this entry's time as the picker's end, and rewrites
                    // etNextTime with the full posted value.
                    mPresenter.mRxManager.post("time",list.get(position).getFt_time());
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
     * Car-type list for the delivery panel. The tapped entry's getCd_name text goes to etCheXing,
     * the first field the delivery save requires.
     */
    public class CarTypeListAdapter extends RecyclerView.Adapter<CarTypeListAdapter.BaseViewHolder> {

        private final Context mContext;
        private final List<GetCarTypeListBean.ResultBean> list;

        public CarTypeListAdapter(Context context, List<GetCarTypeListBean.ResultBean> bean) {
            this.mContext = context;
            this.list = bean;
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
                public void call(Void disposable) {
                    etCheXing.setText(list.get(position).getCd_name());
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
     * Color list; the tapped entry's getCc_name text goes to etColor.
     */
    public class CarColorListAdapter extends RecyclerView.Adapter<CarColorListAdapter.BaseViewHolder> {

        private final Context mContext;
        private final List<GetCarColorBean.ResultBean> list;

        public CarColorListAdapter(Context context, List<GetCarColorBean.ResultBean> bean) {
            this.mContext = context;
            this.list = bean;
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
                public void call(Void disposable) {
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

    /**
     * Confirm sends apply_through with the token and yunId, and its reply lands in apply_through
     * above. Cancel goes straight to the main screen. Both buttons close the dialog.
     */
    private void dialog() {
        DialogUtils dialog = new DialogUtils(this, "提示",
                "本客户暂不归你所属\n是否提出转接申请", "确认", "取消");
        dialog.show();

        dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
            @Override
            public void doConfirm() {

                mPresenter.apply_through(MUtils.getToken(), yunId);
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                startActivity(new Intent(FollowActivity.this, MainActivity.class));
                dialog.dismiss();
            }
        });

    }
    /**
     * Maps a level code to its label resource: "1" to "5" give N, H, A, B, C, and "O", "D" and "F"
     * have their own strings. Any other code leaves the TextView unchanged.
     */
    private void initViewLevel(TextView tvLevel, String level) {
        switch (level) {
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
            default:
                break;
        }
    }
}
