/*
 * Shows a rate list whose kind comes from the "type" intent extra, either 首次 or 再次. The kind picks
 * the heading text and the pair of values passed to FirstPresenter. The first load,
 * pull-to-refresh and load-more all go through the presenter. Replies arrive in setListData,
 * setEmpty or showDataException, and each of these stops the refresh spinner and tells the adapter
 * whether more pages may follow. A type other than the two known values sets no heading and sends
 * no request.
 */
package com.dradenia.bluecar.ui.main.mine.rl.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;

public class FirstActivity extends BaseActivity<FirstPresenter, FirstModel> implements FirstContract.View
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;

    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();

    /**
     * Set from the intent in parseIntentData. initUi, onRefresh and onLoadMoreRequested read it to
     * choose the request.
     */
    private String mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUi reads mType and sends the first request, so mType must already hold the intent's
        // type when initView runs.
        initUi(mType);
        initRefreshLayout();
        initAdapter();
    }

    private void initRefreshLayout() {
        //下拉刷新
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only 首次 and 再次 lead to a request; any other value leaves the list unloaded.
     */
    public static Intent createIntent(Context context, String type) {
        return new Intent(context, FirstActivity.class).putExtra("type", type);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
         subscribeClick(ToolBarBackButton, v -> finish());
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);

        mType = intent.getStringExtra("type");
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initAdapter() {

        mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_rate) {
            @Override
            protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvRate, item.getNum());
            }
        };

        mAdminPersonalAdapter.openLoadAnimation();
        mAdminPersonalAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdminPersonalAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFocusable(false);

        recyclerView.setAdapter(mAdminPersonalAdapter);

    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the same type pair that initUi used, so the list stays the same kind
        // after a refresh.
        switch (mType) {
            case "首次":
                mPresenter.getFirstPage("首次", "5");
                break;

            case "再次":
                mPresenter.getFirstPage("再次", "6");
                break;
        }
    }

    private void initUi(String type) {
        // Each known type sets its heading and asks for page 1; the presenter derives the request
        // type from the first argument.
        switch (type) {
            case "首次":
                tvLv.setText("首次进店成交率");
                mPresenter.getFirstPage("首次", "5");
                break;
            case "再次":
                tvLv.setText("再次进店率");
                mPresenter.getFirstPage("再次", "6");
                break;
        }
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (adminPersonalsBeans == null) {
            mAdminPersonalAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces the rows and resets beanArrayList, and any later page is appended,
            // so beanArrayList holds every loaded row in order.
            if (page == 1) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(adminPersonalsBeans);
            } else {
                mAdminPersonalAdapter.addData(adminPersonalsBeans);
            }
            beanArrayList.addAll(adminPersonalsBeans);
            // A page with fewer than 10 rows is treated as the last one: 4 rows ends load-more,
            // while 10 or more lets the adapter ask again.
            if (adminPersonalsBeans.size() < 10) {
                mAdminPersonalAdapter.loadMoreEnd();
            } else {
                mAdminPersonalAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        // Existing rows are left in place; an empty reply only stops the spinner and marks
        // load-more as finished.
        mSwipeRefreshLayout.setRefreshing(false);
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
        // Uses the same type mapping as onRefresh, so the next page belongs to the same list; the
        // presenter raises its page counter before sending.
        switch (mType) {
            case "首次":
                mPresenter.getNextPage("首次", "5");
                break;

            case "再次":
                mPresenter.getNextPage("再次", "6");
                break;
        }
    }


}
