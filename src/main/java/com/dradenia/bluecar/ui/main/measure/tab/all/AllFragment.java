/*
 * Shows the paged customer list with pull-to-refresh, load-more, a running total and per-row
 * actions for detail, phone follow-up and WeChat follow-up. Each onResume, refresh or sort event
 * goes through the presenter, which answers through showAllBean or setEmpty. allBeans mirrors the
 * adapter's rows, and click handlers index into it by adapter position. A phone follow-up is a
 * chain: the row click stores the customer in mName/mPhoto/mClientId, the presenter's status check
 * calls back isFollowupMobile, and for status 2 the call request's answer arrives in setData while
 * the confirm dialog is already showing.
 */
package com.dradenia.bluecar.ui.main.measure.tab.all;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AllBean;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupMobileBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.FollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;
import com.dradenia.bluecar.widget.DialogUtils;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment<AllPresenter, AllModel> implements AllContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.measurement_head_people)
    TextView measurementHeadPeople;
    BaseQuickAdapter<AllBean.ResultBean.ListBean, BaseViewHolder> mAllBeanAdpter;
    /**
     * Kept in step with the adapter's data so a click position maps to the same customer; every
     * showAllBean and setEmpty update must touch both.
     */
    private List<AllBean.ResultBean.ListBean> allBeans = new ArrayList<>();
    /**
     * Row values saved by the phone click for use in the later isFollowupMobile callback; mPhoto
     * is filled from getPhone().
     */
    private String mName = "";
    private String mPhoto = "";
    private String mClientId = "";

    /**
     * Filled asynchronously by setData; null means the call request has not answered yet.
     */
    private CallMobieBean callMobieBean;

    /**
     * Current sort label, reused by onResume, refresh and load-more so paging keeps the chosen
     * order.
     */
    private String type = "按留档时间排序";

    public static AllFragment newInstance() {
        return new AllFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_all;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initEvent();
        initRefreshLayout();
        initDueTodayAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment returns to the foreground, so the list is fresh
        // after coming back from a detail or call screen.
        mPresenter.getFirstPage(type);
    }

    private void initEvent() {
        // Each sort event requests page 1 and then page 2 straight away, and records the label for
        // later paging.
        mPresenter.mRxManager.on("按留档时间排序", o -> {
            mPresenter.getFirstPage("按留档时间排序");
            mPresenter.getNextPage("按留档时间排序");
            type = "按留档时间排序";
        });

        mPresenter.mRxManager.on("按车型排序", o -> {
            mPresenter.getFirstPage("按车型排序");
            mPresenter.getNextPage("按车型排序");
            type = "按车型排序";
        });

        mPresenter.mRxManager.on("按等级排序", o -> {
            mPresenter.getFirstPage("按等级排序");
            mPresenter.getNextPage("按等级排序");
            type = "按等级排序";
        });
    }

    private void initRefreshLayout() {
        // Starts in the refreshing state so the first showAllBean or setEmpty sees isRefreshing()
        // true and stops the spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        // 设置下拉刷新的监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initDueTodayAdapter() {
        mAllBeanAdpter = new BaseQuickAdapter<AllBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_frament_all) {

            @Override
            protected void convert(BaseViewHolder helper, AllBean.ResultBean.ListBean item) {
                // Job "1" marks a supervisor per the existing strings: the adviser name shows and
                // both follow-up buttons are hidden.
                if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                    helper.setVisible(R.id.tvGuWenName, true);
                    //        主管没有这两个按钮
                    helper.setVisible(R.id.iv_all_item_call_log, false);
                    helper.setVisible(R.id.iv_all_item_call_weixin_log, false);
                } else {
                    helper.setVisible(R.id.tvGuWenName, false);
                }
                helper.setText(R.id.tvGuWenName, TextUtils.isEmpty(item.getMembers_name()) ? "" : item.getMembers_name());

                helper.setVisible(R.id.ll_all_log, false);
                helper.setVisible(R.id.view, false);
                helper.setVisible(R.id.view1, false);

                helper.setVisible(R.id.llAll, true);
                helper.setVisible(R.id.iv_level, true);
                // Sets a first guess for the level icon from level_status; initEvent below can
                // show it again for level codes "2" and "4".
                if (item.getLevel_status().equals("1")) {
                    helper.setImageResource(R.id.iv_level, R.mipmap.h);
                } else if (item.getLevel_status().equals("2")) {
                    helper.setImageResource(R.id.iv_level, R.mipmap.b);
                } else {
                    helper.setVisible(R.id.iv_level, false);
                }

                // Memory and disk caching are both turned off, so each bind loads the photo again;
                // the placeholder depends on sex "1" versus any other value.
                GlideApp.with(mContext).asBitmap().fitCenter()
                        .load(item.getPhoto())
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into((ImageView) helper.getView(R.id.my_photo));


                helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                helper.setText(R.id.tv_item_zd, item.getSource());

                // An empty or null level shows a text label and skips the colour switch.
                if (item.getLevel() == null || item.getLevel().equals("")) {
                    helper.setText(R.id.tv_item_h, "未知客户级别");
                } else {
                    // The level goes through RxJustDataManager before the switch; a result that
                    // matches no case leaves the label and colour untouched.
                    initEvent(helper, RxJustDataManager.getInstance().justValue(item.getLevel()));
                }
                helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                helper.setText(R.id.tv_item_car, item.getIntention_cartype().equals("") ? "暂无车辆信息" : item.getIntention_cartype());
                helper.setText(R.id.tv_item_time, item.getAddtime());

                helper.addOnClickListener(R.id.list);
                helper.addOnClickListener(R.id.iv_all_item_call_log);
                helper.addOnClickListener(R.id.iv_all_item_call_weixin_log);
            }

            // 按客户级别设置级别文字和颜色
            private void initEvent(BaseViewHolder helper, String j) {
                // Maps a level code to its letter and colour, for example "3" shows "A" in orange;
                // only "2" (H) and "4" (B) also force the icon visible with its image.
                switch (j) {
                    case "1":
                        helper.setText(R.id.tv_item_h, "N");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#E06E73"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#E06E73"));
                        break;
                    case "2":
                        helper.setText(R.id.tv_item_h, "H");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#EA3A3A"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#EA3A3A"));
                        helper.setImageResource(R.id.iv_level, R.mipmap.h);
                        helper.setVisible(R.id.iv_level, true);
                        break;
                    case "3":
                        helper.setText(R.id.tv_item_h, "A");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#F2973F"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#F2973F"));
                        break;
                    case "4":
                        helper.setText(R.id.tv_item_h, "B");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#EB7EF4"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#EB7EF4"));
                        helper.setVisible(R.id.iv_level, true);
                        helper.setImageResource(R.id.iv_level, R.mipmap.b);
                        break;
                    case "5":
                        helper.setText(R.id.tv_item_h, "C");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "O":
                        helper.setText(R.id.tv_item_h, "O");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "D":
                        helper.setText(R.id.tv_item_h, "D");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "F":
                        helper.setText(R.id.tv_item_h, "F");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                }
            }
        };
        mAllBeanAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list:
                    //跳到详情
                    startActivity(FollowUpActivity.createIntent(mContext, allBeans.get(position).getClient_id(), allBeans.get(position).getF_id(), allBeans.get(position).getPhoto(), "全部"));
                    break;
                case R.id.iv_all_item_call_log:
                    //电话跟进
                    mName = allBeans.get(position).getName();
                    mPhoto = allBeans.get(position).getPhone();
                    mClientId = allBeans.get(position).getClient_id();
                    // Only the status check starts here; the call dialog or call screen follows in
                    // isFollowupMobile.
                    mPresenter.isFollowupMobile(MUtils.getToken(), mClientId);
                    break;
                case R.id.iv_all_item_call_weixin_log:
                    //微信跟进
                    if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {
                        showToast("主管不需要跟进");
                    } else {
                        startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, "0", null, allBeans.get(position).getClient_id(), "1", "", "", ""));

                    }
                    break;

            }
        });
        mAllBeanAdpter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more fires onLoadMoreRequested when the list scrolls near its end.
        mAllBeanAdpter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAllBeanAdpter);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage(type);
    }

    /*  刷新只从有一页开始
     */
    @Override
    public void onRefresh() {
        mPresenter.getFirstPage(type);
    }

    @Override
    public void showAllBean(int page, AllBean.ResultBean alls) {
        // Any page answer ends the refresh spinner, whether it was a pull-to-refresh or a
        // load-more.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null result ends paging and hides the total.
        if (alls == null) {
            mAllBeanAdpter.loadMoreEnd();

            measurementHeadPeople.setVisibility(View.GONE);
        } else {
            measurementHeadPeople.setVisibility(View.VISIBLE);
            measurementHeadPeople.setText("合计 " + alls.getCount() + " 人");
            // Page 1 replaces the rows; later pages are appended. The braced block then runs for
            // every page, so allBeans gets the same rows.
            if (page == 1) {
                allBeans.clear();
                mAllBeanAdpter.setNewData(alls.getList());
            } else
                mAllBeanAdpter.addData(alls.getList());
            {
                allBeans.addAll(alls.getList());
                // The model asks for 10 rows per page, so a shorter page means the server has no
                // more; for example 7 rows ends load-more.
                if (alls.getList().size() < 10) {
                    mAllBeanAdpter.loadMoreEnd();
                } else {
                    mAllBeanAdpter.loadMoreComplete();
                }
            }
        }

    }

    public void setEmpty() {
        // The list is only cleared when the empty answer belongs to a refresh; an empty later page
        // keeps the rows already shown.
        if (mSwipeRefreshLayout.isRefreshing()) {
            allBeans.clear();
            mAllBeanAdpter.setNewData(null);
            measurementHeadPeople.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAllBeanAdpter.loadMoreEnd();
    }

    @Override
    public void isFollowupMobile(FollowupMobileBean.ResultBean dueTodayMobieBean) {
        // Status 2 starts a direct call; any other status opens the call-record screen for the
        // existing follow-up in getData().
        if (dueTodayMobieBean.getStatus() == 2) {
            //拨打电话
            callMobieBean = null;
            // The call request and the dialog start together; the number to dial comes back later
            // through setData.
            mPresenter.CallMobie(LocalDataManager.getInstance().getLoginInfo().getPhone(), mPhoto, "0", mClientId, LocalDataManager.getInstance().getLoginInfo().getId());
            DialogUtils dialog = new DialogUtils(mContext, mName, mPhoto.equals("") ? "暂无电话" : mPhoto, "确认", "取消");
            dialog.show();
            dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Confirm does nothing, and the dialog stays open, until setData has stored
                    // the call result.
                    if (callMobieBean == null) {
                        return;
                    }
                    // Dials the number in the call result itself, not the customer's stored phone;
                    // ACTION_CALL needs the CALL_PHONE permission.
                    mContext.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + callMobieBean.getResult())));
                    dialog.dismiss();

                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });

        } else {
            startActivity(CallActivity.createIntent(mContext, dueTodayMobieBean.getData().getF_id(), null, dueTodayMobieBean.getData().getF_clientid(), "1", "", "", ""));

        }
    }

    @Override
    public void setData(CallMobieBean callMobieBean) {
        this.callMobieBean = callMobieBean;
    }

    @Override
    public void showDataException(String message) {
        super.showDataException(message);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks load-more failed so the adapter offers a retry instead of treating the list as
        // complete.
        mAllBeanAdpter.loadMoreFail();
    }
}
