/*
 * Shows a pushed record for a client and lets the user act on it within 60 seconds of the push's
 * addtime. parseIntentData reads the PushBean and computes remainingSeconds, which initUI needs
 * already set. initUI fills the photo and labels, checks getIsVisit and sets up the countdown, and
 * setListeners starts it. The chain runs cameraFifteenSecond, then CallMobie, then SalesActivity,
 * chosen by the push's status.
 */
package com.dradenia.bluecar.ui.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_library.bean.CameraVisitPostBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_library.widget.CountDownView;
import com.example.peng_mvp_library.base.BaseActivity;
import com.google.gson.Gson;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.bean.PushBean;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.SalesActivity;
import com.dradenia.bluecar.ui.push.other.OtherActivity;
import com.dradenia.bluecar.ui.push.zj.ZjActivity;
import com.dradenia.bluecar.widget.CircleImageView;

public class PushReceptionActivity extends BaseActivity<PushReceptionPresenter, PushReceptionModel> implements PushReceptionContract.View {

    @BindView(R.id.iv_push_head)
    ImageView ivPushHead;
    @BindView(R.id.tv_push_head_name)
    TextView tvPushHeadName;
    @BindView(R.id.cv_push_transfer)
    CircleImageView cvPushTransfer;
    @BindView(R.id.tv_push_transfer)
    TextView tvPushTransfer;
    @BindView(R.id.cv_push_other)
    CircleImageView cvPushOther;
    @BindView(R.id.tv_push_other)
    TextView tvPushOther;
    @BindView(R.id.cv_push_reception)
    CountDownView cvPushReception;
    @BindView(R.id.tv_push_reception)
    TextView tvPushReception;
    @BindView(R.id.tv_push_job_name)
    TextView tvPushJobName;
    @BindView(R.id.iv_jd)
    ImageView ivJd;
    @BindView(R.id.ivNoArrive)
    ImageView ivNoArrive;
    @BindView(R.id.tvNoArrive)
    TextView tvNoArrive;
    @BindView(R.id.llNoArrive)
    LinearLayout llNoArrive;
    private PushBean pushBean;
    /**
     * Cleared when the user leaves through transfer or other, so a countdown that is still running
     * skips its automatic request when it ends.
     */
    private boolean onclick = true;
    private long remainingSeconds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_recption;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
    }

    private void initUI() {
        // Users whose login job is "1" never see the countdown.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
            cvPushReception.setVisibility(View.GONE);
        }
        if (pushBean != null) {
            // A result of "1" from this check sends the user to MainActivity in getIsVisit.
            mPresenter.getIsVisit(pushBean.getMe_clientid());
        }
        if (pushBean != null) {
            // A reservation of "1" shows the not-arrived row, whose image returns to MainActivity.
            if (pushBean.getReservation().equals("1")) {
                llNoArrive.setVisibility(View.VISIBLE);
            }
            // Loads with no memory or disk cache at low priority, shows a half-size thumbnail
            // first, and does not animate.
            GlideApp.with(mContext)
                    .load(pushBean.getSmallImageUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .thumbnail(0.5f)
                    .priority(Priority.LOW)//优先级
                    .dontAnimate()
                    .into(ivPushHead);
            if (TextUtils.isEmpty(pushBean.getName())) {
                tvPushHeadName.setText(R.string.push_head_bundle_name);
            } else {
                tvPushHeadName.setText(pushBean.getName());
            }
            if (TextUtils.isEmpty(pushBean.getGw_name())) {
                tvPushJobName.setVisibility(View.GONE);
            } else {
                tvPushJobName.setVisibility(View.VISIBLE);
                tvPushJobName.setText("销售顾问: " + pushBean.getGw_name());
            }
        }

        if (remainingSeconds > 0) {
            // The countdown is capped at 60 seconds. For example, 45 remaining sets 45, and
            // anything over 60, which means an addtime in the future, sets 60.
            if (remainingSeconds > 60) {
                cvPushReception.setLoadingTime(60);
            } else {
                cvPushReception.setLoadingTime((int) remainingSeconds);
            }
            // The automatic request at countdown end is attached only when there is no adviser
            // name, and it fires only while onclick is still true.
            if (TextUtils.isEmpty(pushBean.getGw_name())) {
                cvPushReception.setOnLoadingFinishListener(new CountDownView.OnLoadingFinishListener() {
                    @Override
                    public void finish() {
                        if (onclick) {
                            mPresenter.cameraFifteenSecond(new Gson().toJson(pushBean), null);
                        }
                    }
                });
            }

        } else {
            // Once the window has expired, ivJd replaces the countdown. Without an adviser name
            // MainActivity is started too, but this activity is not finished.
            cvPushReception.setVisibility(View.GONE);
            ivJd.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(pushBean.getGw_name())) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }


    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        pushBean = (PushBean) intent.getSerializableExtra("push");
        long nowDate = System.currentTimeMillis() / 1000;
        // addtime is parsed as whole seconds since the epoch to match nowDate; a non-numeric value
        // throws NumberFormatException.
        long mActivityDate = Long.valueOf(pushBean.getAddtime());
        long diff = nowDate - mActivityDate;
        // Example: now 1,000,050 and addtime 1,000,020 give diff 30, so 30 seconds remain. A diff
        // of 60 or more leaves zero or less, which means the window has expired.
        remainingSeconds = 60 - diff;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // With an adviser name, the ivJd image is shown in place of the countdown.
        if (remainingSeconds > 0 && !PrefsHelper.getLoginInfo().getJob().equals("1")) {
            if (TextUtils.isEmpty(pushBean.getGw_name())) {
                cvPushReception.setVisibility(View.VISIBLE);
                ivJd.setVisibility(View.GONE);
                cvPushReception.start();
            } else {
                cvPushReception.setVisibility(View.GONE);
                ivJd.setVisibility(View.VISIBLE);
            }
        }
        // The server's reception-status reply continues into cameraFifteenSecond through
        // setReceptionStatus.
        subscribeClick(ivJd, o -> {
            mPresenter.setReceptionStatus();
        });
        subscribeClick(cvPushTransfer, o -> {
            onclick = false;
            startActivity(ZjActivity.createIntent(mContext, pushBean));
            finish();
        });
        subscribeClick(cvPushOther, o -> {
            onclick = false;
            startActivity(OtherActivity.createIntent(mContext, pushBean.getMe_clientid()));
            finish();
        });
        subscribeClick(ivNoArrive, o -> {
            startActivity(MainActivity.class);
            finish();
        });
    }


    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void setData(CameraFifteenSecondBean cameraFifteenSecondBean) {
        // Second step of the chain: the cameraFifteenSecond response is ignored, and CallMobie is
        // requested for the same client.
        mPresenter.CallMobie(pushBean.getMe_clientid());
    }


    @Override
    public void setCameraVisitPostData(CameraVisitPostBean cameraVisitPostB) {
        // Statuses "1" and "2" both open SalesActivity with type "4", and "2" also adds the status
        // extra. Status "3" opens type "3" with status and UserId. Any other status only shows a
        // toast, and the screen stays open.
        if (pushBean.getStatus().equals("1")) {
            startActivity(new Intent(
                    mContext,
                    SalesActivity.class)
                    .putExtra("type", "4")
                    .putExtra("vid", cameraVisitPostB.getResult().getVid())
                    .putExtra("Me_clientid", pushBean.getMe_clientid())
            );
            finish();
        } else if (pushBean.getStatus().equals("2")) {
            startActivity(new Intent(
                    mContext,
                    SalesActivity.class)
                    .putExtra("type", "4")
                    .putExtra("vid", cameraVisitPostB.getResult().getVid())
                    .putExtra("status", pushBean.getStatus())
                    .putExtra("Me_clientid", pushBean.getMe_clientid())
            );
            finish();
        } else if (pushBean.getStatus().equals("3")) {
            startActivity(new Intent(
                    mContext,
                    SalesActivity.class)
                    .putExtra("type", "3")
                    .putExtra("vid", cameraVisitPostB.getResult().getVid())
                    .putExtra("status", pushBean.getStatus())
                    .putExtra("UserId", pushBean.getUserId())
                    .putExtra("Me_clientid", pushBean.getMe_clientid())
            );
            finish();
        } else {
            showToast(pushBean.getStatus());
        }
    }

    @Override
    public void setReceptionStatus(String result) {
        // The result string is ignored; uid is sent as null, as in the countdown path.
        mPresenter.cameraFifteenSecond(new Gson().toJson(pushBean), null);
    }

    @Override
    public void getIsVisit(String result) {
        // Only the exact result "1" leaves for MainActivity; any other value keeps this screen.
        if (result.equals("1")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
