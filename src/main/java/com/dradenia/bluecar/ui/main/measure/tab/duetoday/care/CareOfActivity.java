/*
 * Shows a paged list of users in a swipe-refresh list, lets one row be picked, and asks the server
 * to hand the client from the launching intent over to the picked user. Pull-to-refresh asks the
 * presenter for page 1 and reaching the list end asks for the next page. The presenter answers
 * through setListData, setEmpty or showDataException, and each of these stops the spinner and sets
 * the adapter's load-more state. The current pick is held in mBooleanArray, mLastCheckedPosition
 * and mUid, and all three are reset whenever a page of data arrives.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.care;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdUserBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class CareOfActivity extends BaseActivity<CareOfPresenter, CareOfModel> implements CareOfContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;

    @BindView(R.id.bt_care_of)
    Button btCareOf;

    private BaseQuickAdapter<AdUserBean.ResultBean, BaseViewHolder> mAdUserAdapter;

    /**
     * Mirrors the adapter's rows in the same order, so a tapped position maps straight to its
     * bean; it is cleared on page 1 and appended to on later pages.
     */
    public List<AdUserBean.ResultBean> beanArrayList = new ArrayList<>();

    /**
     * Checked flag per adapter position, read by convert to show or hide the tick image; it is
     * created fresh in setListData.
     */
    private SparseBooleanArray mBooleanArray;
    private String mClientId;
    private String mUid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_careof;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }

    /**
     * -1 means no row is checked.
     */
    private int mLastCheckedPosition = -1;

    //刷新控件
    private void initRefreshLayout() {
        // The spinner shows from the start and stays until setListData, setEmpty or
        // showDataException turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // 顶部刷新栏颜色变化
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        // 监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mAdUserAdapter = new BaseQuickAdapter<AdUserBean.ResultBean, BaseViewHolder>(R.layout.item_activity_careof) {
            @Override
            protected void convert(BaseViewHolder helper, AdUserBean.ResultBean item) {
                helper.setText(R.id.tv_item_name, item.getName());
                helper.getView(R.id.iv_consultant).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.list_item);

                // Overrides the VISIBLE set just above, so only rows flagged true keep the tick;
                // setItemChecked keeps at most one flag true.
                if (mBooleanArray.get(helper.getAdapterPosition())) {
                    helper.getView(R.id.iv_consultant).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_consultant).setVisibility(View.GONE);
                }
            }
        };
        // Tapping a row's list_item child both moves the tick and records that row's id as the
        // user to hand over to.
        mAdUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list_item://选中
                    setItemChecked(position);
                    mUid = beanArrayList.get(position).getId();
                    break;
            }
        });
        //动画
        mAdUserAdapter.openLoadAnimation();
        //加载下一页
        mAdUserAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdUserAdapter);
    }

    /**
     * Builds the launch intent; the client_id extra is read back by parseIntentData into
     * mClientId.
     */
    public static Intent createIntent(Context context, String client_id) {//转交客户
        return new Intent(context, CareOfActivity.class)
                .putExtra("client_id", client_id);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mClientId = intent.getStringExtra("client_id");
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // Sends mClientId and mUid; mUid is null if no row has been tapped since the last page
        // arrived.
        subscribeClick(btCareOf, o -> {
            //转交
            mPresenter.adminDeliverClient(mClientId, mUid);
        });

        subscribeClick(ToolBarBackButton, o -> {
            //返回
            finish();
        });
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setListData(int page, List<AdUserBean.ResultBean> listData) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list is treated as no more data, so load-more is closed and nothing changes.
        if (listData == null) {
            mAdUserAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces the adapter's rows, and later pages are appended after the rows
            // already shown.
            if (page == 1) {
                beanArrayList.clear();
                mAdUserAdapter.setNewData(listData);
            } else {
                mAdUserAdapter.addData(listData);
            }
            beanArrayList.addAll(listData);
            // The model requests 10 rows per page, so a short page is the last one; for example 7
            // rows closes load-more, and 10 rows leaves it open.
            if (listData.size() < 10) {
                mAdUserAdapter.loadMoreEnd();//关闭加载更多功能
            } else {
                mAdUserAdapter.loadMoreComplete(); //加载完成
            }
            // A new page resets the selection, so any earlier tick and chosen user are dropped.
            mBooleanArray = new SparseBooleanArray(listData.size());
            mLastCheckedPosition = -1;
            mUid = null;
        }
    }

    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdUserAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdUserAdapter.loadMoreFail();
    }

    @Override
    public void showToastInfo(String s) {
        // Both branches show the same message.
        if (s.equals("ok")) {
            showToast(s);
        } else showToast(s);
    }


    @Override
    public void onRefresh() {
        mPresenter.getFirstPage();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();
    }


    /**
     * Moves the single tick: with 2 checked and 5 tapped, 5 becomes true, 2 becomes false and is
     * redrawn, all rows redraw, and 5 becomes the last checked; tapping the already checked row
     * does nothing.
     */
    public void setItemChecked(int position) {
        if (mLastCheckedPosition != position) {
            mBooleanArray.put(position, true);
            if (mLastCheckedPosition > -1) {
                mBooleanArray.put(mLastCheckedPosition, false);
                mAdUserAdapter.notifyItemChanged(mLastCheckedPosition);
            }
            mAdUserAdapter.notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }
}
