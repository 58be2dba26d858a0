/*
 * Shows one fixed-type list of name and number rows with pull-to-refresh and load-more paging, and
 * leaves the fetching to ChengJiaoRatePresenter. Setup asks for page 1 and turns the refresh
 * spinner on. Every reply comes back through setListData, setEmpty or showDataException, and each
 * of these stops the spinner and tells the adapter whether more pages may follow. Scrolling to the
 * end asks for the next page, and pulling down starts again from page 1.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.rate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;

public class DealRateActivity extends BaseActivity<ChengJiaoRatePresenter, ChengJiaoRateModel> implements ChengJiaoRateContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    /**
     * Mirrors the rows held by the adapter: it is cleared when page 1 arrives and extended by
     * every page, so it holds all loaded rows in order.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    @BindView(R.id.rl_zg)
    RelativeLayout rlZg;


    public static Intent createIntent(Context context) {
        return new Intent(context, DealRateActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengjiao_rate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initRefreshLayout();
        initAdapter();
    }

    /**
     * The spinner is on before any reply arrives, and setEmpty later reads it to tell a page-1
     * reply from a load-more reply.
     */
    private void initRefreshLayout() {
        //下拉刷新
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    private void initUI() {
        rlZg.setVisibility(View.VISIBLE);
        // The type "4" is passed unchanged through the presenter to the request; onRefresh and
        // onLoadMoreRequested pass the same value, so every page belongs to one list.
        mPresenter.getFirstPage("4");

    }

    private void initAdapter() {

        mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_data) {
            @Override
            protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvNumber, item.getNum());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdminPersonalAdapter.openLoadAnimation();
        // Registers this activity so that reaching the end of recyclerView calls
        // onLoadMoreRequested.
        mAdminPersonalAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdminPersonalAdapter);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
         subscribeClick(ToolBarBackButton, v -> finish());

    }

    @Override
    public void onRefresh() {
        mPresenter.getFirstPage("4");
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (adminPersonalsBeans == null) {
            mAdminPersonalAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces the adapter's rows, so a refresh drops whatever earlier pages had
            // shown; later pages are appended below.
            if (page == 1) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(adminPersonalsBeans);
            } else {
                mAdminPersonalAdapter.addData(adminPersonalsBeans);
            }
            beanArrayList.addAll(adminPersonalsBeans);
            // Ten is the page size the model asks for, so a shorter page marks the end of the
            // list: 7 rows ends load-more, while 10 rows leaves it open for another request.
            if (adminPersonalsBeans.size() < 10) {
                mAdminPersonalAdapter.loadMoreEnd();
            } else {
                mAdminPersonalAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void setEmpty() {
        // In this class the spinner is turned on only by the initial load and by pull-to-refresh,
        // and both ask for page 1, so its state tells whether this reply answers page 1.
        boolean firstPage = mSwipeRefreshLayout.isRefreshing();
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty page 1 clears the rows; an empty later page ends load-more but leaves rows in place.
        if (firstPage) {
            beanArrayList.clear();
            mAdminPersonalAdapter.setNewData(new ArrayList<>());
        }
        mAdminPersonalAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // Both indicators are reset because the failed request may have come from a refresh or
        // from load-more.
        mAdminPersonalAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter raises its page before sending, so each call fetches the page after the
        // last one requested.
        mPresenter.getNextPage("4");
    }
}
