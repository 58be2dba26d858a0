/*
 * Shows the low-intent customer list in a RecyclerView with pull-to-refresh and load-more. A pull
 * calls the presenter's getFirstPage, and reaching the end calls getNextPage. The presenter
 * replies through showLowLowIntentBeanData or setEmpty, and both paths stop the refresh spinner
 * and settle the adapter's load-more state. Page 1 replaces the rows, later pages append, and a
 * header shows the running count of loaded rows.
 */
package com.dradenia.bluecar.ui.main.course.tab.lowInterest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.LowIntentBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataActivity;

import java.util.ArrayList;
import java.util.List;

public class LowInterestFragment extends BaseFragment<LowInterestPresenter, LowInterestModel> implements LowInterestContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.measurement_head_people)
    TextView measurementHeadPeople;
    @BindView(R.id.list)
    LinearLayout list;
    private BaseQuickAdapter<LowIntentBean.ResultBean.ListBean, BaseViewHolder> mLowIntentBeanAdapter;
    /**
     * Running copy of every row loaded since the last page 1, kept to count them for the header.
     * It is cleared on page 1 and on an empty refresh.
     */
    private List<LowIntentBean.ResultBean.ListBean> mLowIntentBeanArrayList = new ArrayList<>();

    public LowInterestFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_lowinterest;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }

    private void initRefreshLayout() {
        // The spinner starts at once because setEmpty reads isRefreshing to tell a fresh load from
        // a next page, so the first load must count as a refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    public static LowInterestFragment newInstance() {
        return new LowInterestFragment();
    }

    private void initAdapter() {
        mLowIntentBeanAdapter = new BaseQuickAdapter<LowIntentBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
            @Override
            protected void convert(BaseViewHolder helper, LowIntentBean.ResultBean.ListBean item) {
                // The tvGuWenName view is visible only when the login info's job equals "1". Its
                // text is set either way, with an empty string for a missing name.
                if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                    helper.setVisible(R.id.tvGuWenName, true);
                } else {
                    helper.setVisible(R.id.tvGuWenName, false);
                }
                helper.setText(R.id.tvGuWenName, TextUtils.isEmpty(item.getMembers_name()) ? "" : item.getMembers_name());
                // Loads the photo with no memory or disk caching, so each bind fetches it again.
                // The placeholder avatar depends on whether sex equals "1".
                GlideApp.with(mContext).load(item.getPhoto())
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.my_photo));
                helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                helper.setText(R.id.tv_item_car, item.getIc_cartype());
                helper.setText(R.id.tv_time, item.getIc_addtime());
                helper.setText(R.id.tv_item_zd, item.getSource());
                // Tapping the row opens CustomerDataActivity for this row's client id, passing a
                // fixed label string.
                helper.getView(R.id.list).setOnClickListener(v ->
                        startActivity(CustomerDataActivity.createIntent(mContext, item.getClient_id(), "低意向")));


            }
        };

        mLowIntentBeanAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Ties load-more to this RecyclerView, so onLoadMoreRequested fires when the list is
        // scrolled to its end and load-more is still open.
        mLowIntentBeanAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mLowIntentBeanAdapter);
    }

    @Override
    public void setEmpty() {
        measurementHeadPeople.setVisibility(View.GONE);
        // Rows are cleared only while the spinner shows, which means page 1 came back empty. An
        // empty later page leaves the loaded rows in place and only ends load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mLowIntentBeanArrayList.clear();
            mLowIntentBeanAdapter.setNewData(null);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mLowIntentBeanAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // Ends load-more so the footer stops asking for pages after a failed request.
        mLowIntentBeanAdapter.loadMoreEnd();
    }

    @Override
    public void showLowLowIntentBeanData(int page, List<LowIntentBean.ResultBean.ListBean> lowIntentBeanList) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (lowIntentBeanList == null) {
            mLowIntentBeanAdapter.loadMoreEnd();
            measurementHeadPeople.setVisibility(View.GONE);
        } else {
            // Page 1 swaps in the new list and resets the count, and any other page appends.
            // Either way the new rows are added to the counting list, so 10 rows and then 4 rows
            // give a header of 14.
            if (page == 1) {
                mLowIntentBeanArrayList.clear();
                mLowIntentBeanAdapter.setNewData(lowIntentBeanList);
            } else
                mLowIntentBeanAdapter.addData(lowIntentBeanList);
            mLowIntentBeanArrayList.addAll(lowIntentBeanList);
            measurementHeadPeople.setText("合计" + mLowIntentBeanArrayList.size() + " 人");
            measurementHeadPeople.setVisibility(View.VISIBLE);
            // The model asks for 10 rows per page, so a shorter page means no more data. For
            // example, 7 rows ends load-more, while 10 rows leaves it open for another request.
            if (lowIntentBeanList.size() < 10) {
                mLowIntentBeanAdapter.loadMoreEnd();
            } else {
                mLowIntentBeanAdapter.loadMoreComplete();
            }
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
}
