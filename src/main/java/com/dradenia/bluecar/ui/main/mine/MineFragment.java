/*
 * Shows the signed-in user's profile screen: photo, name, job label, years worked, shop name, an
 * unread badge, and a panel of performance counts and percentages, each count colored by whether
 * it reaches its average. Data arrives through the MineContract.View callbacks after
 * mPresenter.onStart() runs, which happens on every onResume and whenever an "update" event
 * reaches mPresenter.mRxManager. The job code in userInfoBean decides which detail screens the
 * click handlers open and with which role string and id; it is first seeded from
 * LocalDataManager's login info in initUI and is later replaced when userInfo receives a profile.
 * The reservation and staff rest-time lists are kept here so the schedule screen can be opened
 * with them. Logout clears the stored login info before returning to LoginActivity.
 */
package com.dradenia.bluecar.ui.main.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.bean.NoReadBean;
import com.example.peng_library.bean.PersonalsBean;
import com.example.peng_library.bean.UserInfoBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.glide.GlideCircleTransform;
import com.example.peng_mvp_library.utils.rxutils.RxFileUtils;
import com.example.xu_library.bean.ReserveBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.login.LoginActivity;
import com.dradenia.bluecar.ui.main.mine.app.ApplyActivity;
import com.dradenia.bluecar.ui.main.mine.cau.CautionActivity;
import com.dradenia.bluecar.ui.main.mine.gra.IntegralActivity;
import com.dradenia.bluecar.ui.main.mine.rec.MeLuYinActivity;
import com.dradenia.bluecar.ui.main.mine.rl.all.AllPaperActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.dingdan.DingDanActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.jiaoche.JiaoCheActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.jiedai.JieDaiActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.rate.DealRateActivity;
import com.dradenia.bluecar.ui.main.mine.rl.first.FirstActivity;
import com.dradenia.bluecar.ui.main.mine.rl.invite.InviteActivity;
import com.dradenia.bluecar.ui.main.mine.rl.paper.PaperActivity;
import com.dradenia.bluecar.ui.main.mine.rl.test.TestDriveActivity;
import com.dradenia.bluecar.ui.main.mine.sch.ScheduleActivity;
import com.dradenia.bluecar.ui.main.mine.sug.SuggestActivity;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View {
    @BindView(R.id.my_photo)
    SimpleDraweeView myPhoto;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_job)
    TextView tvMeJob;
    @BindView(R.id.tv_me_jobs)
    TextView tvMeJobs;
    /**
     * rlCheck, rlCheck2 and rlCheck3 form a toggle: tapping rlCheck hides it and shows rlCheck3
     * for job "1" or rlCheck2 for job "3", and the close icon in each brings rlCheck back.
     */
    @BindView(R.id.rl_check)
    LinearLayout rlCheck;
    @BindView(R.id.rl_apply)
    LinearLayout rlApply;
    @BindView(R.id.rl_schedule)
    LinearLayout rlSchedule;
    @BindView(R.id.rl_record)
    LinearLayout rlRecord;
    /**
     * Shows the cache size; in this class it is only written by the rlEmpty handler, which sets
     * "0M" after clearing.
     */
    @BindView(R.id.cach)
    TextView cach;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.rl_suggest)
    LinearLayout rlSuggest;
    @BindView(R.id.rl_quit)
    LinearLayout rlQuit;
    @BindView(R.id.rl_integral)
    LinearLayout rlIntegral;
    @BindView(R.id.rl_check2)
    LinearLayout rlCheck2;
    @BindView(R.id.rl_caution)
    LinearLayout rlCaution;
    /**
     * Unread-count badge, hidden when noread reports zero.
     */
    @BindView(R.id.tv_me_red)
    TextView tvMeRed;
    @BindView(R.id.rlCheck3)
    LinearLayout rlCheck3;
    @BindView(R.id.llDingDanNum)
    LinearLayout llDingDanNum;
    @BindView(R.id.llJiaoCheNum)
    LinearLayout llJiaoCheNum;
    @BindView(R.id.llJieDaiNum)
    LinearLayout llJieDaiNum;
    @BindView(R.id.tvJieDaiAllNum2)
    TextView tvJieDaiAllNum2;
    @BindView(R.id.tvDingDanAllNum2)
    TextView tvDingDanAllNum2;
    @BindView(R.id.tvJiaoCheAllNum2)
    TextView tvJiaoCheAllNum2;
    @BindView(R.id.tvChengJiaoRate)
    TextView tvChengJiaoRate;
    @BindView(R.id.tvDingDanNum)
    TextView tvDingDanNum;
    @BindView(R.id.tvJieDaiNum)
    TextView tvJieDaiNum;
    @BindView(R.id.tvJieDaiAllNum)
    TextView tvJieDaiAllNum;
    @BindView(R.id.tv_dingdan)
    TextView tvDingdan;
    @BindView(R.id.tv_jiaoche)
    TextView tvJiaoche;
    @BindView(R.id.tvJiaoCheNum)
    TextView tvJiaoCheNum;
    @BindView(R.id.tv_ld)
    TextView tvLd;
    @BindView(R.id.tv_all_id)
    TextView tvAllLd;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_all_sj)
    TextView tvAllSj;
    @BindView(R.id.tv_sj_j)
    TextView tvSjJ;
    @BindView(R.id.tv_zc_yy)
    TextView tvZcYy;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_zc_all_yy)
    TextView tvZcAllYy;
    @BindView(R.id.tv_zc_yuv)
    TextView tvZcYuv;
    @BindView(R.id.iv_value_sc_v)
    TextView ivValueScV;
    @BindView(R.id.tv_value_xs_v)
    TextView tvValueXsV;
    @BindView(R.id.tv_value_cj)
    TextView tvValueCj;
    @BindView(R.id.tv_value_jd)
    TextView tvValueJd;
    @BindView(R.id.tv_value_cj_t)
    TextView tvValueCjT;
    @BindView(R.id.tv_value_z_jd)
    TextView tvValueZJd;
    @BindView(R.id.tv_value_ld)
    TextView tvValueLd;
    @BindView(R.id.tv_value_all_ld)
    TextView tvValueAllLd;
    @BindView(R.id.tv_value_ld_v)
    TextView tvValueLdV;
    @BindView(R.id.tv_value_sc)
    TextView tvValueSc;
    @BindView(R.id.iv_value_sj)
    TextView ivValueSj;
    @BindView(R.id.iv_value_all_sj)
    TextView ivValueAllSj;
    @BindView(R.id.iv_value_sj_v)
    TextView ivValueSjV;
    @BindView(R.id.tv_value_yy)
    TextView tvValueYy;
    @BindView(R.id.tv_value_all_yy)
    TextView tvValueAllYy;
    @BindView(R.id.tv_value_yy_v)
    TextView tvValueYyV;
    @BindView(R.id.tv_ld_d)
    TextView tvLdD;
    @BindView(R.id.llChengJiaoRate)
    LinearLayout llChengJiaoRate;
    @BindView(R.id.llDingDan)
    LinearLayout llDingDan;
    @BindView(R.id.llJiaoChe)
    LinearLayout llJiaoChe;
    @BindView(R.id.llJieDai)
    LinearLayout llJieDai;
    @BindView(R.id.llFuHe)
    LinearLayout llFuHe;
    @BindView(R.id.ll_first)
    TextView llFirst;
    @BindView(R.id.ll_first_er)
    TextView llFirstEr;
    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.ll_ld_v)
    LinearLayout llLdV;
    @BindView(R.id.ll_sj_v)
    LinearLayout llSjV;
    @BindView(R.id.ll_zc_yy)
    LinearLayout llZcYy;
    @BindView(R.id.ll_reception_duration)
    LinearLayout llReceptionDuration;
    @BindView(R.id.ll_sales_rate)
    LinearLayout llSalesRate;
    @BindView(R.id.ll_ld)
    LinearLayout llLd;
    @BindView(R.id.ll_test_Drive)
    LinearLayout llTestDrive;
    @BindView(R.id.ll_sj)
    LinearLayout llSj;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Holds the stored login's id and job until userInfo receives a non-null bean, so the click
     * handlers below can read it before the profile arrives.
     */
    private UserInfoBean userInfoBean;
    /**
     * Each callback below replaces its list with the latest result. ScheduleActivity receives the
     * lists as they stand when rlSchedule is tapped.
     */
    private List<ReserveBean.ResultBean> staffList = new ArrayList<>();
    private List<ReserveBean.ResultBean> reserveList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frament_mine;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        userInfoBean = new UserInfoBean();
        userInfoBean.setId(LocalDataManager.getInstance().getLoginInfo().getId());
        userInfoBean.setJob(LocalDataManager.getInstance().getLoginInfo().getJob());

        // Job "1" hides the apply entry and every other job shows it. Both branches set
        // visibility, so the row always ends up in a definite state whatever the layout default
        // is.
        if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {
            rlApply.setVisibility(View.GONE);
        } else {
            rlApply.setVisibility(View.VISIBLE);
        }

        // Any "update" event posted through the presenter's RxManager reruns mPresenter.onStart(),
        // the same refresh that onResume triggers, so the screen can reload without being resumed.
        mPresenter.mRxManager.on("update", o -> {
            mPresenter.onStart();
        });

    }

    /**
     * Takes no arguments and sets no Bundle; all data is loaded after the view is created.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void setListeners() {
        // Each handler below is wrapped by subscribeClick and does nothing unless
        // MUtils.isLogin(mContext) returns true. Handlers read userInfoBean at tap time, so they
        // follow whichever job and id are current.
        super.setListeners();
        //注册点击事件
        subscribeClick(llJieDai, v -> {
            // Role split shared by the reception, order and delivery rows: job "1" opens the
            // detail screen with "主管" and a null id, job "3" passes "顾问" with the user's own id,
            // and any other job, including "2", opens nothing.
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(JieDaiActivity.createIntent(mContext, "主管", null));
                        break;
                    case "3":
                        startActivity(JieDaiActivity.createIntent(mContext, "顾问", userInfoBean.getId()));
                        break;
                    default:
                        break;
                }
            }
        });

        subscribeClick(llDingDan, v -> {
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(DingDanActivity.createIntent(mContext, "主管", null));
                        break;
                    case "3":
                        startActivity(DingDanActivity.createIntent(mContext, "顾问", userInfoBean.getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        subscribeClick(llJiaoChe, v -> {
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(JiaoCheActivity.createIntent(mContext, "主管", null));
                        break;
                    case "3":
                        startActivity(JiaoCheActivity.createIntent(mContext, "顾问", userInfoBean.getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        // llFirst and tvValueCj both open FirstActivity with "首次", and llFirstEr and tvValueCjT
        // open it with "再次"; all four only react for job "1".
        subscribeClick(llFirst, v -> {
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(FirstActivity.createIntent(mContext, "首次"));
                        break;
                    default:
                        break;
                }
            }
        });
        subscribeClick(tvValueCj, v -> {
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(FirstActivity.createIntent(mContext, "首次"));
                        break;
                    default:
                        break;
                }
            }
        });
        subscribeClick(llFirstEr, v -> {
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(FirstActivity.createIntent(mContext, "再次"));
                        break;
                    default:
                        break;
                }
            }
        });
        subscribeClick(tvValueCjT, v -> {
            if (MUtils.isLogin(mContext)) {
                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(FirstActivity.createIntent(mContext, "再次"));
                        break;
                    default:
                        break;
                }
            }
        });
        // llPaper, llTestDrive and llInvite always pass "主管" with a null id, while llLd, llSj and
        // ll_yy always pass "顾问" with the user's id; none of these six checks the job, only login.
        subscribeClick(llPaper, v -> {
            if (MUtils.isLogin(mContext)) {
                startActivity(PaperActivity.createIntent(mContext, "主管", null));
            }
        });
        // The six AllPaperActivity rows require job "1" and differ only in the label string
        // passed, which tells AllPaperActivity which metric to open.
        subscribeClick(llLdV, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(AllPaperActivity.createIntent(mContext, "留档率"));
            }
        });
        subscribeClick(llSjV, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(AllPaperActivity.createIntent(mContext, "试驾率"));
            }
        });
        subscribeClick(llZcYy, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(AllPaperActivity.createIntent(mContext, "再次邀约率"));
            }
        });
        subscribeClick(llReceptionDuration, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(AllPaperActivity.createIntent(mContext, "接待时长"));
            }
        });
        subscribeClick(llFuHe, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(AllPaperActivity.createIntent(mContext, "接待时长率"));
            }
        });
        subscribeClick(llSalesRate, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(AllPaperActivity.createIntent(mContext, "销售效率"));
            }
        });

        subscribeClick(llLd, v -> {
            if (MUtils.isLogin(mContext)) {
                startActivity(PaperActivity.createIntent(mContext, "顾问", userInfoBean.getId()));
            }
        });
        subscribeClick(llTestDrive, v -> {
            if (MUtils.isLogin(mContext)) {
                startActivity(TestDriveActivity.createIntent(mContext, "主管", null));
            }
        });
        subscribeClick(llSj, v -> {
            if (MUtils.isLogin(mContext)) {
                startActivity(TestDriveActivity.createIntent(mContext, "顾问", userInfoBean.getId()));
            }
        });
        subscribeClick(llInvite, v -> {
            if (MUtils.isLogin(mContext)) {
                startActivity(InviteActivity.createIntent(mContext, "主管", null));
            }
        });
        subscribeClick(ll_yy, v -> {
            if (MUtils.isLogin(mContext)) {
                startActivity(InviteActivity.createIntent(mContext, "顾问", userInfoBean.getId()));
            }
        });
        // The deal-rate detail has no role or id argument and, like the AllPaperActivity rows,
        // opens only for job "1".
        subscribeClick(llChengJiaoRate, v -> {
            if (MUtils.isLogin(mContext) && userInfoBean.getJob().equals("1")) {
                startActivity(DealRateActivity.createIntent(mContext));
            }
        });


        subscribeClick(rlCaution, v -> {
            if (MUtils.isLogin(mContext)) {

                startActivity(CautionActivity.createIntent(mContext));
            }
        });

        subscribeClick(rlApply, v -> {
            if (MUtils.isLogin(mContext)) {

                startActivity(ApplyActivity.createIntent(mContext));
            }
        });


        // Passes reserveList and staffList as filled by the most recent reserve and
        // getStaffRestTime calls; if neither callback has run yet, both are still the empty lists
        // created at construction.
        subscribeClick(rlSchedule, v -> {
            if (MUtils.isLogin(mContext)) {

                startActivity(ScheduleActivity.createIntent(mContext, reserveList, staffList));
            }

        });

        // Recording list follows the same role split as the data rows, but only the role string is
        // passed, with no id.
        subscribeClick(rlRecord, v -> {
            if (MUtils.isLogin(mContext)) {

                switch (userInfoBean.getJob()) {
                    case "1":
                        startActivity(MeLuYinActivity.createIntent(mContext, "主管"));
                        break;
                    case "3":
                        startActivity(MeLuYinActivity.createIntent(mContext, "顾问"));
                        break;
                    default:
                        break;
                }
            }
        });

        subscribeClick(rlEmpty, v -> {
            if (MUtils.isLogin(mContext)) {
                // The cache label is set to "0M" directly rather than remeasured, so it reflects
                // the clear only as long as nothing writes to the cache again.
                RxFileUtils.cleanInternalCache(mContext);
                cach.setText("0M");
                showToast("清除成功");
            }

        });
        subscribeClick(rlIntegral, v -> {
            if (MUtils.isLogin(mContext)) {

                startActivity(IntegralActivity.createIntent(mContext));
            }

        });

        subscribeClick(rlSuggest, v -> {
            if (MUtils.isLogin(mContext)) {

                startActivity(SuggestActivity.creatIntent(mContext));
            }

        });

        // Logging out goes through a confirmation dialog in exe(); nothing is cleared until the
        // positive button is pressed.
        subscribeClick(rlQuit, v -> {
            if (MUtils.isLogin(mContext)) {

                exe();
            }

        });
        // Overlay toggle described at rlCheck: rlCheck is hidden first, then the job picks which
        // panel appears. For a job other than "1" or "3", nothing is shown and rlCheck stays
        // hidden.
        subscribeClick(rlCheck, v -> {
            //图层
            rlCheck.setVisibility(View.GONE);
            switch (userInfoBean.getJob()) {
                case "1":
                    rlCheck3.setVisibility(View.VISIBLE);
                    // The close handler is subscribed inside the rlCheck handler, so ivTop (and
                    // ivS below) only respond after rlCheck has been tapped at least once.
                    subscribeClick(ivTop, v1 -> {
                        rlCheck3.setVisibility(View.GONE);
                        rlCheck.setVisibility(View.VISIBLE);
                    });
                    break;
                case "3":
                    rlCheck2.setVisibility(View.VISIBLE);
                    subscribeClick(ivS, v2 -> {
                        rlCheck2.setVisibility(View.GONE);
                        rlCheck.setVisibility(View.VISIBLE);
                    });

                    break;
                default:
                    break;
            }


        });


    }

    @Override
    public void userInfo(UserInfoBean userInfoBean) {
        // A null profile shows the error name and job strings and keeps the earlier userInfoBean,
        // so the click handlers keep using the id and job seeded from login info.
        if (userInfoBean == null) {
            tvMeName.setText(R.string.me_error_name);
            tvMeJob.setText(R.string.me_error_job);
        } else {
            // From here on the click handlers use the profile's job and id instead of the values
            // from login info.
            this.userInfoBean = userInfoBean;
            // The photo path is appended to a fixed host prefix. The placeholder shows until the
            // load finishes, a half-size thumbnail is requested first, the circle-transformed
            // result is what RESOURCE caches on disk, and dontAnimate skips the fade so the
            // placeholder is swapped directly.
            GlideApp.with(mContext).load("http://images.example" + userInfoBean.getPhoto()).placeholder(R.mipmap.touxiang1).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new GlideCircleTransform(mContext))
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)
                    .dontAnimate()
                    .into(myPhoto);
            tvMeName.setText(userInfoBean.getName());
            // Job "1", "2" and "3" map to the three role labels; any other code leaves tvMeJob
            // with whatever text it already had.
            switch (userInfoBean.getJob()) {
                case "1":
                    tvMeJob.setText("主管 :");
                    break;
                case "2":
                    tvMeJob.setText("督导 :");
                    break;
                case "3":
                    tvMeJob.setText("顾问 :");
                    break;
                default:
                    break;
            }
            // Working time is concatenated with the unit suffix, so a value of 3 reads "3 年".
            tvMeJobs.setText(userInfoBean.getWorking_time() + " 年");
            tvTitle.setText(userInfoBean.getShopname());
        }
    }

    @Override
    public void noread(NoReadBean noReadBean) {

        // A result of 0 hides the badge; any other value shows it with that number as text, e.g. a
        // result of 4 shows "4".
        if (noReadBean.getResult() == 0) {
            tvMeRed.setVisibility(View.GONE);
        } else {

            tvMeRed.setVisibility(View.VISIBLE);
            tvMeRed.setText(String.valueOf(noReadBean.getResult()));
        }

    }

    @Override
    public void setPersonalsData(PersonalsBean bean) {
        if (bean != null) {
            // Each count is compared with its own average: at or above it gets the first color,
            // below it gets the second, so a tie such as 5 against 5 counts as meeting the
            // average. The checks only set colors; the texts are filled further down.
            if (bean.getResult().getValue11() >= bean.getResult().getValue11_avg()) {
                tvJieDaiNum.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvJieDaiNum.setTextColor(Color.parseColor("#F17E81"));
            }
            if (bean.getResult().getValue12() >= bean.getResult().getValue12_avg()) {
                tvDingDanNum.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvDingDanNum.setTextColor(Color.parseColor("#F17E81"));
            }
            if (bean.getResult().getValue13() >= bean.getResult().getValue13_avg()) {
                tvJiaoCheNum.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvJiaoCheNum.setTextColor(Color.parseColor("#F17E81"));
            }


            // value17 and value18 color both the compact labels tvLd and tvSj and, a few lines
            // below, the detail labels tvValueLd and ivValueSj. For example, value17 of 8 against
            // an average of 10 gives the second color to both tvLd and tvValueLd.
            if (bean.getResult().getValue17() >= bean.getResult().getValue17_avg()) {
                tvLd.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvLd.setTextColor(Color.parseColor("#F17E81"));
            }
            if (bean.getResult().getValue18() >= bean.getResult().getValue18_avg()) {
                tvSj.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvSj.setTextColor(Color.parseColor("#F17E81"));
            }


            if (bean.getResult().getValue17() >= bean.getResult().getValue17_avg()) {
                tvValueLd.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvValueLd.setTextColor(Color.parseColor("#F17E81"));
            }
            if (bean.getResult().getValue18() >= bean.getResult().getValue18_avg()) {
                ivValueSj.setTextColor(Color.parseColor("#9EE599"));
            } else {
                ivValueSj.setTextColor(Color.parseColor("#F17E81"));
            }
            if (bean.getResult().getValue114() >= bean.getResult().getValue114_avg()) {
                tvValueYy.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvValueYy.setTextColor(Color.parseColor("#F17E81"));
            }


            // value114 drives two labels, tvValueYy above and tvZcYy here, so both always share
            // the same color.
            if (bean.getResult().getValue114() >= bean.getResult().getValue114_avg()) {
                tvZcYy.setTextColor(Color.parseColor("#9EE599"));
            } else {
                tvZcYy.setTextColor(Color.parseColor("#F17E81"));
            }


            // Each count is written next to its average. For reception, order and delivery, the
            // average goes into a separate view with no slash.
            tvJieDaiNum.setText(String.valueOf(bean.getResult().getValue11()));
            tvJieDaiAllNum.setText(String.valueOf(bean.getResult().getValue11_avg()));
            tvDingDanNum.setText(String.valueOf(bean.getResult().getValue12()));
            tvDingdan.setText(String.valueOf(bean.getResult().getValue12_avg()));
            tvJiaoCheNum.setText(String.valueOf(bean.getResult().getValue13()));
            tvJiaoche.setText(String.valueOf(bean.getResult().getValue13_avg()));
            // Percentage fields are shown by string concatenation with "%", so a value14 of 37
            // reads "37%". value15, value16, value19, value110 and value115 get the same
            // treatment.
            tvChengJiaoRate.setText(bean.getResult().getValue14() + "%");
            //新增
            tvValueCj.setText(String.valueOf(bean.getResult().getValue15()));
            tvValueJd.setText(bean.getResult().getValue15() + "%");
            //再次
            tvValueCjT.setText(String.valueOf(bean.getResult().getValue16()));
            tvValueZJd.setText(bean.getResult().getValue16() + "%");
            //留档
            tvValueLd.setText(String.valueOf(bean.getResult().getValue17()));
            tvValueAllLd.setText(String.valueOf(bean.getResult().getValue17_avg()));
            tvLd.setText(String.valueOf(bean.getResult().getValue17()));
            // In the compact row the average is prefixed with "/", so a count of 8 and an average
            // of 10 appear as "8" followed by "/10". The same pattern repeats for value18 and
            // value114.
            tvAllLd.setText("/" + bean.getResult().getValue17_avg());
            tvValueLdV.setText(String.valueOf(bean.getResult().getValue19()));
            tvLdD.setText(bean.getResult().getValue19() + "%");
            tvValueSc.setText(String.valueOf(bean.getResult().getValue111()));

            //试驾
            ivValueSj.setText(String.valueOf(bean.getResult().getValue18()));
            ivValueAllSj.setText(String.valueOf(bean.getResult().getValue18_avg()));
            tvSj.setText(String.valueOf(bean.getResult().getValue18()));
            tvAllSj.setText("/" + bean.getResult().getValue18_avg());
            ivValueSjV.setText(String.valueOf(bean.getResult().getValue110()));
            tvSjJ.setText(bean.getResult().getValue110() + "%");
            ivValueScV.setText(String.valueOf(bean.getResult().getValue112()));
            //再次邀约
            tvValueYy.setText(String.valueOf(bean.getResult().getValue114()));
            tvValueAllYy.setText(String.valueOf(bean.getResult().getValue114_avg()));
            tvZcYy.setText(String.valueOf(bean.getResult().getValue114()));
            tvZcAllYy.setText("/" + bean.getResult().getValue114_avg());
            tvValueYyV.setText(String.valueOf(bean.getResult().getValue115()));
            tvZcYuv.setText(bean.getResult().getValue115() + "%");
            //销售效率
            tvValueXsV.setText(String.valueOf(bean.getResult().getValue113()));
        }
    }

    @Override
    public void getStaffRestTime(List<ReserveBean.ResultBean> bean) {
        // Clearing and refilling, instead of reassigning, keeps the same list object that the
        // rlSchedule handler reads; an empty result leaves the list empty.
        staffList.clear();
        staffList.addAll(bean);
    }

    @Override
    public void reserve(List<ReserveBean.ResultBean> bean) {
        // Same clear-and-refill as staffList, so repeated callbacks replace earlier reservations
        // instead of appending to them.
        reserveList.clear();
        reserveList.addAll(bean);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the fragment resumes, including on return from any detail screen
        // opened above, so the badge, profile and counts reflect changes made there.
        mPresenter.onStart();
    }

    /**
     * Shows a confirmation dialog titled with alert_exe_login; only the positive button clears
     * login data and leaves the screen.
     */
    private void exe() {
        //退出登录
        new AlertDialog.Builder(mContext).setTitle(R.string.alert_exe_login).
                setPositiveButton(R.string.alert_exe_sure, (dialog, which) -> {
                    // Login info is cleared before LoginActivity starts, and this fragment's
                    // activity is finished so Back does not return to it.
                    LocalDataManager.getInstance().clearLoginInfo();
                    showToast("退出登录成功");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    getActivity().finish();
                }).
                setNegativeButton(R.string.alert_exe_cancel, (dialog, which) -> {
                    // Cancelling only shows a toast; the dialog closes and the login state is left
                    // unchanged.
                    showToast("已取消");
                }).show();
    }
}
