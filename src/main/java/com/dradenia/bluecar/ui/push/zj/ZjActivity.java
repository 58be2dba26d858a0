/*
 * Shows the paged user list from Presenter with pull-to-refresh and load-more, and lets the user
 * pick a user to receive the push data carried in the launching intent. Tapping a row marks it,
 * converts pushBean to JSON with Gson and sends it with that user's id; any reply opens
 * MainActivity and finishes this screen. setListData keeps beanArrayList in step with the
 * adapter's rows so that positions from click events can index it. mBooleanArray records which row
 * shows the check icon.
 */
package com.dradenia.bluecar.ui.push.zj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdUserBean;
import com.example.peng_library.bean.CameraFifteenSecondBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.google.gson.Gson;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.bean.PushBean;
import com.dradenia.bluecar.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ZjActivity extends BaseActivity<Presenter, ZjModel>
        implements ZjContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<AdUserBean.ResultBean, BaseViewHolder> mAdUserAdapter;
    /**
     * Position of the currently marked row, or -1 when no row is marked.
     */
    private int mLastCheckedPosition = -1;

    /**
     * Maps row position to its checked flag; missing keys read as false. It is created in
     * setListData, so it exists once a page has been delivered.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * Read from the "pushBean" extra and converted to JSON each time a row is tapped.
     */
    PushBean pushBean;

    /**
     * Mirrors the adapter's rows: cleared and refilled for page 1, appended to for later pages.
     */
    public List<AdUserBean.ResultBean> beanArrayList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zj;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }

    public static Intent createIntent(Context mContext, PushBean pushBean) {
        return new Intent(mContext, ZjActivity.class).putExtra("pushBean", pushBean);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        pushBean = (PushBean) intent.getSerializableExtra("pushBean");
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setListData(int page, List<AdUserBean.ResultBean> listData) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list ends load-more and leaves the existing rows in place.
        if (listData == null) {
            mAdUserAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                beanArrayList.clear();
                mAdUserAdapter.setNewData(listData);
            } else {
                mAdUserAdapter.addData(listData);
            }
            beanArrayList.addAll(listData);
            // ZjModel asks for 10 rows per page, so a shorter page counts as the last: 7 rows ends
            // load-more, while exactly 10 lets the next scroll request the following page.
            if (listData.size() < 10) {
                mAdUserAdapter.loadMoreEnd();
            } else {
                mAdUserAdapter.loadMoreComplete();
            }
            // The new array replaces the old one on every delivered page, so all earlier marks are
            // dropped.
            mBooleanArray = new SparseBooleanArray(listData.size());
        }

    }

    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Used when a page comes back with no rows; nothing is cleared, so earlier pages stay
        // visible.
        mAdUserAdapter.loadMoreEnd();
    }

    @Override
    public void setData(CameraFifteenSecondBean bean) {
        // The reply's content is not checked; any reply leaves this screen.
        startActivity(MainActivity.class);
        finish();
    }

    private void initAdapter() {
        mAdUserAdapter = new BaseQuickAdapter<AdUserBean.ResultBean, BaseViewHolder>(R.layout.item_activity_careof) {
            @Override
            protected void convert(BaseViewHolder helper, AdUserBean.ResultBean item) {
                helper.setText(R.id.tv_item_name, item.getName());
                // Made visible here, then set again below from the row's flag in mBooleanArray.
                helper.getView(R.id.iv_consultant).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.list_item);
                if (mBooleanArray.get(helper.getAdapterPosition())) {
                    helper.getView(R.id.iv_consultant).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_consultant).setVisibility(View.GONE);
                }
            }
        };
        mAdUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list_item:
                    setItemChecked(position);
                    // The row is marked first; then the whole pushBean is sent as JSON with the
                    // tapped user's id.
                    String str = new Gson().toJson(pushBean);
                    mPresenter.cameraFifteenSecond(str, beanArrayList.get(position).getId());
                    break;
            }
        });
        mAdUserAdapter.openLoadAnimation();
        // Load-more calls onLoadMoreRequested, which asks the presenter for the next page.
        mAdUserAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdUserAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    public void setItemChecked(int position) {
        // Tapping the row that is already marked does nothing. Example: with row 2 marked, tapping
        // row 5 sets 5 to true and 2 to false, refreshes row 2 and then the whole list, and
        // records 5.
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

    @Override
    public void onRefresh() {
        mPresenter.getFirstPage();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();
    }


    @Override
    public void showDataException(String msg) {
        // After the base handling, stops the spinner and ends load-more so the list stops asking
        // for more pages.
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdUserAdapter.loadMoreEnd();
    }
}
