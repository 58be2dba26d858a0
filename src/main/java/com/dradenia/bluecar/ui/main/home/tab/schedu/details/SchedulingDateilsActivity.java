/*
 * Shows one staff member's scheduling details: avatar, name, number, work status and two sets of
 * counts. From here the user can open the reception or appointment detail screens for the same
 * staff id. The id arrives as the "id" intent extra, is read in parseIntentData and is kept in the
 * id field. initView and onResume pass it to the presenter, which fetches through the model and
 * calls back getStaffDetails here to fill the views. The date and shop name come from DataHelper
 * storage rather than from the request.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.SchedulingDetailsBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.JieDaiDetailsActivity;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.YuYueDetailsActivity;
import com.dradenia.bluecar.widget.CircleImageView;

/**
 * 排班详情Activity
 */
public class SchedulingDateilsActivity extends BaseActivity<SchedulingDateilsPresenter, SchedulingDateilsModel>
        implements SchedulingDateilsContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.circleImage)
    CircleImageView circleImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvXuHao)
    TextView tvXuHao;
    @BindView(R.id.tvDaiGang)
    TextView tvDaiGang;
    @BindView(R.id.tvJieDaiNumber)
    TextView tvJieDaiNumber;
    @BindView(R.id.tvLiuDangNumber)
    TextView tvLiuDangNumber;
    @BindView(R.id.tvWeiLiuDangNumber)
    TextView tvWeiLiuDangNumber;
    @BindView(R.id.llJieDai)
    LinearLayout llJieDai;
    @BindView(R.id.tvYuYueNumber)
    TextView tvYuYueNumber;
    @BindView(R.id.tvDaoDaNumber)
    TextView tvDaoDaNumber;
    @BindView(R.id.tvWeiDaoDaNumber)
    TextView tvWeiDaoDaNumber;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llYuYue)
    LinearLayout llYuYue;
    /**
     * Staff id from the "id" extra. It is sent with every fetch and forwarded to both detail
     * screens, and stays null if the extra is absent.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_dateils;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Fills the date and shop-name header from stored strings, which are empty when unset, then
     * starts a staff fetch with id.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //显示时间
        tvData.setText(DataHelper.getStringValue(SchedulingDateilsActivity.this, "data_time", ""));
        //显示店铺名称
        tvTitle.setText(DataHelper.getStringValue(getContext(), "Shopname", ""));
        // 获取员工详情
        mPresenter.getStaffDetails(id);
    }

    /**
     * Clicks reach this method through the listeners set in the binding class. Both detail screens
     * get the same "id" extra, so they look up the same staff member.
     */
    @OnClick({R.id.ivBack, R.id.llJieDai, R.id.llYuYue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llJieDai:
                //点击进入到接待详情
                Intent intent = new Intent(this, JieDaiDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
            case R.id.llYuYue:
                //点击进入到预约详情
                Intent intent2 = new Intent(this, YuYueDetailsActivity.class);
                intent2.putExtra("id",id);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Refetches on every resume, so the counts shown here are refreshed after returning from a
     * detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getStaffDetails(id);
    }

    /**
     * 跳转此类，传递id
     *
     * @param context
     * @param id
     */
    public static Intent creartIntent(Context context, String id) {
        // Uses the same "id" key that parseIntentData reads back, so callers should start this
        // screen with the returned intent.
        Intent intent = new Intent(context, SchedulingDateilsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        id = intent.getStringExtra("id");
        // The id is also saved under the key "id" in DataHelper storage, where code that does not
        // hold this intent can read it.
        DataHelper.setStringValue(this, "id", id);
    }

    /**
     * 用户的具体信息
     *
     * @param resultBean
     */
    @Override
    public void getStaffDetails(SchedulingDetailsBean.ResultBean resultBean) {
        // Loads the photo with neither memory nor disk caching, so a changed photo appears on the
        // next fetch. The placeholder shows while it loads.
        GlideApp.with(mContext)
                .asBitmap()
                .fitCenter()
                .load(resultBean.getPhoto())
                .placeholder(R.mipmap.touxiang1)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(circleImage);
        tvName.setText(resultBean.getName());
        // The number is turned into text first, because setText with an int would instead look up
        // a string resource with that id.
        tvXuHao.setText(String.valueOf( resultBean.getNum()));
        // Maps the status codes "0" to "6" to fixed labels. Any other code leaves tvDaiGang
        // showing its earlier text.
        if (resultBean.getWorking().equals("0")){
            tvDaiGang.setText("置顶");
        }else  if (resultBean.getWorking().equals("1")){
            tvDaiGang.setText("待岗");
        }else  if (resultBean.getWorking().equals("2")){
            tvDaiGang.setText("交车");
        }else  if (resultBean.getWorking().equals("3")){
            tvDaiGang.setText("预约待岗");
        }else  if (resultBean.getWorking().equals("4")){
            tvDaiGang.setText("外出");
        }else  if (resultBean.getWorking().equals("5")){
            tvDaiGang.setText("接待");
        }else  if (resultBean.getWorking().equals("6")){
            tvDaiGang.setText("休假");
        }
        // Each count is shown followed by 位, so a value of 12 becomes "12位". Reception counts come
        // from getVisit_count() and appointment counts from getSub().
        tvJieDaiNumber.setText(resultBean.getVisit_count().getAllstayFile()+"位");
        tvLiuDangNumber.setText(resultBean.getVisit_count().getStayFile()+"位");
        tvWeiLiuDangNumber.setText(resultBean.getVisit_count().getNostayFile()+"位");
        tvYuYueNumber.setText(resultBean.getSub().getAllSub()+"位");
        tvDaoDaNumber.setText(resultBean.getSub().getReachSub()+"位");
        tvWeiDaoDaNumber.setText(resultBean.getSub().getNoreachSub()+"位");
    }
}
