/*
 * Shows a paged list of name and value rows for one statistic, chosen by the "type" intent extra,
 * with pull-to-refresh and load-more. parseIntentData must have stored mType before initView runs,
 * because initUI switches on it to set the header and request page one. Refresh and load-more pass
 * the same label and type code pair to the presenter. The presenter answers through setListData,
 * setEmpty or showDataException, and each one stops the spinner and settles the adapter's
 * load-more state.
 */
package com.dradenia.bluecar.ui.main.mine.rl.all;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;

public class AllPaperActivity extends BaseActivity<AllPaperPresenter, AllPaperModel>
        implements AllPaperContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Owns the rows on screen. Page one replaces its data, later pages append, and its load-more
     * state decides whether onLoadMoreRequested fires again.
     */
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    /**
     * Cleared when page 1 arrives and extended with every page, so it holds all loaded rows in
     * request order.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    /**
     * Must equal one of the six labels the switches test. Any other value selects no case, so no
     * header is set and nothing is fetched.
     */
    public String mType;
    public String mUid;

    @Override
    public int getLayoutId() {
        return R.layout.acitvity_all_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI already starts the first request, and initRefreshLayout then shows the spinner
        // that the response will hide.
        initUI();
        initRefreshLayout();
        initAdapter();
    }

    private void initAdapter() {
        mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_rate) {
            @Override
            protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {
                // Each item_rate row binds the bean's name and num, in that order.
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvRate, item.getNum());
            }
        };
        mAdminPersonalAdapter.openLoadAnimation();
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Binding load-more to recyclerView lets the adapter call onLoadMoreRequested when the
        // list end is reached, until loadMoreEnd is called.
        mAdminPersonalAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdminPersonalAdapter);
    }

    private void initUI() {
        // Each case sets the header texts, shows llTitle, and requests page 1 with that label and
        // its fixed type code.
        switch (mType) {
            case "留档率":
                tvTitle.setText("留档数据");
                tvLv.setText("留档率");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("留档率", "9");
                break;
            case "试驾率":
                tvTitle.setText("试驾数据");
                tvLv.setText("试驾率");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("试驾率", "10");
                break;
            case "再次邀约率":
                tvTitle.setText("再次邀约数据");
                tvLv.setText("再次邀约率");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("再次邀约率", "11");
                break;
            case "接待时长":
                tvTitle.setText("接待时长");
                tvLv.setText("接待时间");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("接待时长", "12");
                break;
            case "接待时长率":
                tvTitle.setText("接待时长");
                tvLv.setText("接待时长率");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("接待时长率", "13");
                break;
            case "销售效率":
                tvTitle.setText("销售数据");
                tvLv.setText("销售效率");
                llTitle.setVisibility(View.VISIBLE);
                mPresenter.getFirstPage("销售效率", "14");
                break;
        }
    }

    private void initRefreshLayout() {
        // The spinner starts on because a request is already in flight. Every view callback turns
        // it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Only "type" is put, so the caller's value must be one of the labels the switches recognise.
     */
    public static Intent createIntent(Context context, String type) {
        return new Intent(context, AllPaperActivity.class)
                .putExtra("type", type);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    @Override
    protected void parseIntentData(Intent data, boolean isFromNewIntent) {
        super.parseIntentData(data, isFromNewIntent);
        mType = data.getStringExtra("type");
        mUid = data.getStringExtra("uid");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Uses the same label and code pairs as initUI. getFirstPage resets the presenter's page
        // counter, so the reply replaces the list.
        switch (mType) {
            case "留档率":
                mPresenter.getFirstPage("留档率", "9");
                break;
            case "试驾率":
                mPresenter.getFirstPage("试驾率", "10");
                break;
            case "再次邀约率":
                mPresenter.getFirstPage("再次邀约率", "11");
                break;
            case "接待时长":
                mPresenter.getFirstPage("接待时长", "12");
                break;
            case "接待时长率":
                mPresenter.getFirstPage("接待时长率", "13");
                break;
            case "销售效率":
                mPresenter.getFirstPage("销售效率", "14");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // getNextPage advances the presenter's counter before requesting. For example, the first
        // load-more after a refresh asks for page 2.
        switch (mType) {
            case "留档率":
                mPresenter.getNextPage("留档率", "9");
                break;
            case "试驾率":
                mPresenter.getNextPage("试驾率", "10");
                break;
            case "再次邀约率":
                mPresenter.getNextPage("再次邀约率", "11");
                break;
            case "接待时长":
                mPresenter.getNextPage("接待时长", "12");
                break;
            case "接待时长率":
                mPresenter.getNextPage("接待时长率", "13");
                break;
            case "销售效率":
                mPresenter.getNextPage("销售效率", "14");
                break;
        }
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list ends load-more and leaves the existing rows as they are.
        if (adminPersonalsBeans == null) {
            //没有数据啦.
            mAdminPersonalAdapter.loadMoreEnd();
        } else {
           if (page == 1) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(adminPersonalsBeans);
            } else {
                mAdminPersonalAdapter.addData(adminPersonalsBeans);
            }
            beanArrayList.addAll(adminPersonalsBeans);
            // A page shorter than the page size of 10 sent by the model is the last one. With 25
            // rows, pages of 10, 10 and 5 arrive, and the third ends load-more.
            if (adminPersonalsBeans.size() < 10) {
                mAdminPersonalAdapter.loadMoreEnd();
            } else {
                mAdminPersonalAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdminPersonalAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdminPersonalAdapter.loadMoreEnd();
    }


}
