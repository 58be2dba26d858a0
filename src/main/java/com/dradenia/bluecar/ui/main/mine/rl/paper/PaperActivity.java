/*
 * Shows a paged, pull-to-refresh list whose content depends on the "type" extra. For "主管" it lists
 * AdminPersonalsBean rows (name and num) with the header row shown, and for "顾问" it lists client
 * records with photo, gender, name, phone, car and time plus a total count. parseIntentData reads
 * type and uid, then initView sets up the header, the spinner and the one matching adapter, and
 * asks the presenter for page 1. Pull-to-refresh and load-more go back to the presenter, which
 * answers through setListData, setData, setEmpty or showDataException. Each of these stops the
 * spinner and then appends rows, replaces them or ends load-more.
 */
package com.dradenia.bluecar.ui.main.mine.rl.paper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientStylesBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 留档/查看留档
 */

public class PaperActivity extends BaseActivity<PaperPresenter, PaperModel> implements PaperContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Only the adapter matching mType is ever created and the other stays null, which is why
     * setEmpty and showDataException test both for null while setListData and setData use their
     * own adapter directly.
     */
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    private BaseQuickAdapter<ClientStylesBean.ResultBean.ListBean, BaseViewHolder> mClientStylesAdapter;

    /**
     * Filled from the "type" extra and expected to be "主管" or "顾问"; any other value leaves the
     * screen with no title, no adapter and no request.
     */
    public String mType;
    public String mUid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // parseIntentData must already have set mType, since a switch on a null String throws
        // NullPointerException. initUI fires the first-page request before initAdapter builds the
        // adapter, so the view callbacks rely on the response being delivered after initView
        // returns.
        initUI();
        initRefreshLayout();
        initAdapter(mType);


    }

    /**
     * For "主管" the presenter gets type "7" and no uid, and for "顾问" it gets the uid and no type,
     * matching which argument each presenter branch reads.
     */
    private void initUI() {
        switch (mType) {
            case "主管":
                tvTitle.setText("留档数据");
                llTitle.setVisibility(android.view.View.VISIBLE);
                mPresenter.getFirstPage("主管", "7", null);
                break;
            case "顾问":
                tvTitle.setText("留档");
                tvNum.setVisibility(android.view.View.VISIBLE);
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
        }
    }


    /**
     * The extra keys "type" and "uid" are the ones parseIntentData reads back, so both places must
     * change together.
     */
    public static Intent createIntent(Context context, String type, String uid) {

        return new Intent(context, PaperActivity.class)
            .putExtra("type", type)
            .putExtra("uid", uid);
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    /**
     * Registers this activity as the load-more listener, so reaching the end of the list calls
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
                mClientStylesAdapter = new BaseQuickAdapter<ClientStylesBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
                    @Override
                    protected void convert(BaseViewHolder helper, ClientStylesBean.ResultBean.ListBean item) {
                        // Photos bypass both Glide's memory and disk cache, so each bind loads the
                        // image again. The placeholder and the gender label both key off sex being
                        // "1"; anything else gives touxiang2 and "女士".
                        GlideApp.with(mContext).load(item.getPhoto())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                            .priority(Priority.LOW)
                            .dontAnimate()
                            .into((ImageView) helper.getView(R.id.my_photo));
                        helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                        // Empty name or phone fall back to fixed text; sex, name and phone must be
                        // non-null because equals is called on them.
                        helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                        helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                        helper.setText(R.id.tv_item_car, item.getIntention_cartype());
                        helper.setText(R.id.tv_time, item.getAddtime());
                    }
                };
                mClientStylesAdapter.openLoadAnimation();
                mClientStylesAdapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(mClientStylesAdapter);
                break;

        }

        recyclerView.setFocusable(false);
    }

    /**
     * The spinner starts on because initUI has already requested page 1, and setEmpty later reads
     * this flag to tell a first-page result from a later page.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mType = intent.getStringExtra("type");
        mUid = intent.getStringExtra("uid");
    }

    /**
     * Restarts at page 1 with the same arguments initUI used.
     */
    @Override
    public void onRefresh() {
        switch (mType) {
            case "主管":
                mPresenter.getFirstPage("主管", "7", null);
                break;
            case "顾问":
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
        }
    }

    /**
     * Passes no page number because the presenter advances its own page counter.
     */
    @Override
    public void onLoadMoreRequested() {
        switch (mType) {
            case "主管":
                mPresenter.getNextPage("主管", "7", null);
                break;
            case "顾问":
                mPresenter.getNextPage("顾问", null, mUid);
                break;
        }

    }

    /**
     * Running copies of every row loaded so far for each type, cleared whenever page 1 arrives.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    public List<ClientStylesBean.ResultBean.ListBean> beanList = new ArrayList<>();

    /**
     * Page 1 replaces the adapter data and later pages append. A null list ends load-more without
     * touching the rows. A page shorter than 10 rows is taken as the last one: 10 rows keep
     * load-more open and 7 end it, and 10 matches the page size the model requests for this list.
     */
    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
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

    /**
     * Called when a page comes back with no rows. On the first page it clears the list and hides
     * the count; on a later page it keeps the rows already shown and only ends load-more.
     */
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
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientStylesAdapter != null) {
            if (firstPage) {
                beanList.clear();
                mClientStylesAdapter.setNewData(new ArrayList<ClientStylesBean.ResultBean.ListBean>());
            }
            mClientStylesAdapter.loadMoreEnd();
        }
        if (firstPage) {
            tvNum.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Called on any request failure for either list. After the base class handles msg, ending
     * load-more stops the adapter from asking for further pages, and the count is hidden.
     */
    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mClientStylesAdapter != null) {
            mClientStylesAdapter.loadMoreEnd();
        }
        if (mAdminPersonalAdapter != null) {
            mAdminPersonalAdapter.loadMoreEnd();
        }
        tvNum.setVisibility(android.view.View.GONE);
    }


    /**
     * Uses the same paging rules as setListData, including the 10-row threshold. The counter shows
     * the response's counts field rather than the number of rows loaded: counts 35 shows "合计：35 人"
     * even while only the first page is listed.
     */
    @Override
    public void setData(int page, ClientStylesBean clientStylesBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (clientStylesBean == null) {
            mClientStylesAdapter.loadMoreEnd();
            tvNum.setVisibility(android.view.View.GONE);
        } else {
            tvNum.setVisibility(android.view.View.VISIBLE);
            tvNum.setText("合计："+clientStylesBean.getResult().getCounts()+" 人");
            if (page == 1) {
                beanList.clear();
                mClientStylesAdapter.setNewData(clientStylesBean.getResult().getList());

            } else {
                mClientStylesAdapter.addData(clientStylesBean.getResult().getList());

            }
            beanList.addAll(clientStylesBean.getResult().getList());
            if (clientStylesBean.getResult().getList().size() < 10) {
                mClientStylesAdapter.loadMoreEnd();
            } else {
                mClientStylesAdapter.loadMoreComplete();
            }
        }
    }


}
