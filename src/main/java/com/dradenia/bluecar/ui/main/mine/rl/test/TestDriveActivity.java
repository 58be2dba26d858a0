/*
 * Shows a paged list whose source depends on the "type" extra: for "主管" rows of name and count,
 * for "顾问" customer rows with photo, gender, contact, car and time plus a total line. The intent
 * extras are read into mType and mUid, then initView sets the header, asks the presenter for page
 * 1 and builds only the adapter for that type. Swipe-to-refresh reloads page 1 and scrolling to
 * the end asks for the next page. The presenter answers through setListData, setData, setEmpty or
 * showDataException, which stop the spinner and set the load-more state.
 */
package com.dradenia.bluecar.ui.main.mine.rl.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientDriveBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class TestDriveActivity extends BaseActivity<TestDrivePresenter, TestDriveModel> implements TestDriveContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Filled from the "type" and "uid" extras by parseIntentData; mType picks the header, adapter
     * and request, and mUid is only sent for the "顾问" type.
     */
    public String mType, mUid;
    /**
     * Only the adapter matching mType is created and the other stays null, which is why setEmpty
     * and showDataException test both for null.
     */
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    private BaseQuickAdapter<ClientDriveBean.ResultBean.ListBean, BaseViewHolder> mClientDriveAdapter;
    /**
     * These lists track the rows held by the adapters: each is cleared when page 1 arrives and
     * extended by every page after that.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    public List<ClientDriveBean.ResultBean.ListBean> beanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_drive;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI switches on mType, so mType must already be set from the intent; a switch on a
        // null String throws NullPointerException. initRefreshLayout turns the spinner on, and
        // setEmpty later reads that state to tell a first page from a later one.
        initUI();
        initRefreshLayout();
        initAdapter(mType);
    }

    private void initUI() {
        // For "主管" the presenter gets type "8" and no uid, and for "顾问" no type and mUid; any
        // other value leaves the header unchanged and sends no request.
        switch (mType) {
            case "主管":
                tvSj.setText("试驾数据");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("主管", "8", null);
                break;
            case "顾问":
                tvSj.setText("试驾");
                tvNum.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent; the two extras are the ones parseIntentData reads back.
     */
    public static Intent createIntent(Context context, String type, String uid) {
        return new Intent(context, TestDriveActivity.class).putExtra("type", type).putExtra("uid", uid);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // The toolbar back button closes the screen.
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The parameter shadows the field but receives the same value from initView. Each adapter
     * registers this activity for load-more on recyclerView, so reaching the end of the list calls
     * onLoadMoreRequested.
     */
    private void initAdapter(String mType) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        switch (mType) {
            case "主管":
                mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_rate) {
                    @Override
                    protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {
                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvRate, item.getNum());
                    }
                };
                mAdminPersonalAdapter.openLoadAnimation();
                mAdminPersonalAdapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(mAdminPersonalAdapter);
                break;
            case "顾问":
                mClientDriveAdapter = new BaseQuickAdapter<ClientDriveBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
                    @Override
                    protected void convert(BaseViewHolder helper, ClientDriveBean.ResultBean.ListBean item) {
                        GlideApp.with(mContext)
                                .load(item.getPhoto())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.touxiang1)
                                .priority(Priority.LOW)
                                .dontAnimate()
                                .into((ImageView) helper.getView(R.id.my_photo));
                        // A null or empty code shows "未知". Codes other than "1" and "2" clear the
                        // text.
                        if (item.getC_sex() != null && !item.getC_sex().equals("")) {
                            switch (item.getC_sex()) {
                                case "1":
                                    helper.setText(R.id.tv_item_gender, "先生");
                                    break;
                                case "2":
                                    helper.setText(R.id.tv_item_gender, "女士");
                                    break;
                                default:
                                    helper.setText(R.id.tv_item_gender, "");
                                    break;
                            }
                        } else {
                            helper.setText(R.id.tv_item_gender, "未知");
                        }
                        // A missing name, phone, car type or time falls back to a fixed
                        // placeholder string rather than showing null.
                        helper.setText(R.id.tv_item_name, item.getC_name() == null ? "未知姓名" : item.getC_name());
                        helper.setText(R.id.tv_item_tel, item.getPhone() == null ? "未知电话" : item.getPhone());
                        helper.setText(R.id.tv_item_car, item.getIntention_cartype() == null ? "未知" : item.getIntention_cartype());
                        helper.setText(R.id.tv_time, item.getAddtime() == null ? "未知" : item.getAddtime());
                        helper.setVisible(R.id.tv_item_zd, false);
                        helper.setVisible(R.id.tv_item_zd, false);
                    }
                };
                mClientDriveAdapter.openLoadAnimation();
                mClientDriveAdapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(mClientDriveAdapter);
                break;
            default:
                break;
        }
    }


    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        // A missing extra leaves the matching field null.
        mType = intent.getStringExtra("type");
        mUid = intent.getStringExtra("uid");
    }

    private void initRefreshLayout() {
        // The spinner starts on because initUI has already asked for page 1; setEmpty relies on it
        // being on to treat an empty reply as a first page.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Repeats initUI's request for page 1, which resets the presenter's page counter and
        // replaces the rows when the reply arrives.
        switch (mType) {
            case "主管":
                mPresenter.getFirstPage("主管", "8", null);
                break;
            case "顾问":
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one requested; the presenter keeps that number, so no
        // page is passed from here.
        switch (mType) {
            case "主管":
                mPresenter.getNextPage("主管", "8", null);
                break;
            case "顾问":
                mPresenter.getNextPage("顾问", null, mUid);
                break;
            default:
                break;
        }
    }


    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
        // A null list ends loading. Page 1 replaces the adapter data and later pages append to it.
        // Fewer than 10 rows marks the end: a page of 7 calls loadMoreEnd, while a page of 10
        // calls loadMoreComplete so more can be requested.
        mSwipeRefreshLayout.setRefreshing(false);
        if (adminPersonalsBeans == null) {
            mAdminPersonalAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(adminPersonalsBeans);
            } else {
                mAdminPersonalAdapter.addData(adminPersonalsBeans);
            }
            beanArrayList.addAll(adminPersonalsBeans);
            if (adminPersonalsBeans.size() < 10) {
                mAdminPersonalAdapter.loadMoreEnd();
            } else {
                mAdminPersonalAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        // the spinner is on only while page 1 is being loaded
        boolean firstPage = mSwipeRefreshLayout.isRefreshing();
        mSwipeRefreshLayout.setRefreshing(false);
        // only the adapter for the current type exists
        if (mAdminPersonalAdapter != null) {
            if (firstPage) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(new ArrayList<AdminPersonalsBean>());
            }
            // When a later page is empty, loadMoreEnd stops further requests and the rows already
            // shown stay in place.
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientDriveAdapter != null) {
            if (firstPage) {
                beanList.clear();
                mClientDriveAdapter.setNewData(new ArrayList<ClientDriveBean.ResultBean.ListBean>());
            }
            mClientDriveAdapter.loadMoreEnd();
        }
        // An empty first page on either type also hides the total line.
        if (firstPage) {
            tvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        // Stops the spinner and ends load-more on whichever adapter exists, so a failed request
        // neither keeps spinning nor keeps asking for pages; the total line is hidden as well.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAdminPersonalAdapter != null) {
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientDriveAdapter != null) {
            mClientDriveAdapter.loadMoreEnd();
        }
        tvNum.setVisibility(View.GONE);
    }

    /**
     * Used for the "顾问" type. The total comes from the result's counts rather than from the rows
     * loaded, so counts 35 shows "合计：35 人" even while only page 1 is on screen. Page handling and
     * the end test match setListData but use the result's list.
     */
    @Override
    public void setData(int page, ClientDriveBean clientStylesBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null reply ends loading and hides the total.
        if (clientStylesBean == null) {
            mClientDriveAdapter.loadMoreEnd();
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("合计：" + clientStylesBean.getResult().getCounts() + " 人");
            if (page == 1) {
                beanList.clear();
                mClientDriveAdapter.setNewData(clientStylesBean.getResult().getList());
            } else {
                mClientDriveAdapter.addData(clientStylesBean.getResult().getList());
            }
            beanList.addAll(clientStylesBean.getResult().getList());
            if (clientStylesBean.getResult().getList().size() < 10) {
                mClientDriveAdapter.loadMoreEnd();
            } else {
                mClientDriveAdapter.loadMoreComplete();
            }
        }
    }
}
