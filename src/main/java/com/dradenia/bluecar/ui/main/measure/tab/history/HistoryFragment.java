/*
 * Shows the history list of clients page by page, ten rows a page, in one of three sort orders. A
 * sort is chosen by an RxManager event carrying its label. The label is kept in type and passed to
 * the presenter on swipe refresh (first page) and on scrolling to the end (next page). The
 * presenter answers through showOldBean, setEmpty or showDataException, which stop the refresh
 * spinner and set the adapter's load-more state. oldBeans holds the same rows as the adapter, so a
 * tap can find the client by position and the header can show the total.
 */
package com.dradenia.bluecar.ui.main.measure.tab.history;

import android.graphics.Color;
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.OldBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.FollowUpActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<HistoryPresenter, HistoryModel> implements HistoryContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.measurement_head_people)
    TextView measurementHeadPeople;

    /**
     * Same rows in the same order as the adapter's data; it is reset on page 1 and grows with each
     * page.
     */
    private List<OldBean.ResultBean.ListBean> oldBeans = new ArrayList<>();
    /**
     * Sort label, not the code; the presenter maps it to "1", "2" or "3". The default matches the
     * first event's label.
     */
    private String type = "按留档时间排序";

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_history;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initEvent();
        initRefreshLayout();
        initDueTodayAdapter();
    }

    private void initEvent() {
        // These event names must match the case labels in HistoryPresenter, which map them to sort
        // codes "1", "2" and "3". Each event requests the first page and keeps the label in type,
        // so refresh and load-more keep that sort.
        mPresenter.mRxManager.on("按留档时间排序", o -> {
            mPresenter.getFirstPage("按留档时间排序");
            type = "按留档时间排序";
        });
        mPresenter.mRxManager.on("按车型排序", o -> {
            mPresenter.getFirstPage("按车型排序");
            type = "按车型排序";
        });
        mPresenter.mRxManager.on("按等级排序", o -> {
            mPresenter.getFirstPage("按等级排序");
            type = "按等级排序";
        });
    }

    private void initRefreshLayout() {
        // The spinner shows from the start and is turned off by showOldBean, setEmpty or
        // showDataException.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    BaseQuickAdapter<OldBean.ResultBean.ListBean, BaseViewHolder> mOldBeanAdapter;

    private void initDueTodayAdapter() {
        //列表Adapter
        mOldBeanAdapter = new BaseQuickAdapter<OldBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_frament_all) {
            @Override
            protected void convert(BaseViewHolder helper, OldBean.ResultBean.ListBean item) {
                // tvGuWenName appears only when the logged-in user's job is "1".
                if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                    helper.setVisible(R.id.tvGuWenName, true);
                } else {
                    helper.setVisible(R.id.tvGuWenName, false);
                }
                helper.setText(R.id.tvGuWenName, TextUtils.isEmpty(item.getMembers_name()) ? "" : item.getMembers_name());
                // These views are hidden on every bind; iv_level is shown again only for levels
                // "2" and "4".
                helper.setVisible(R.id.ll_all_log, false);
                helper.setVisible(R.id.view, false);
                helper.setVisible(R.id.view1, false);
                helper.setVisible(R.id.iv_level, false);
                // Memory and disk caching are both off, so the photo is loaded anew on each bind;
                // until then the placeholder avatar follows sex "1" or any other value.
                GlideApp.with(mContext)
                        .load(item.getPhoto())
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.my_photo));
                helper.setText(R.id.tv_item_zd, item.getSource());
                //客户登记级别
                if (item.getLevel() == null || item.getLevel().equals("")) {
                    helper.setText(R.id.tv_item_h, "位置客户级别");
                } else {
                    initEvent(helper, RxJustDataManager.getInstance().justValue(item.getLevel()));
                }
                helper.setText(R.id.tv_item_time, item.getAddtime());
                // Sex "1" shows "先生" and any other value shows "女士"; the three lines below swap an
                // empty string for a fixed placeholder.
                helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                helper.setText(R.id.tv_item_car, item.getIntention_cartype().equals("") ? "暂无车辆信息" : item.getIntention_cartype());
                // Taps on R.id.list reach the child-click listener set after the adapter is built.
                helper.addOnClickListener(R.id.list);
            }

            // Maps a level code to a letter and colour for tv_item_h and tv_item_view's
            // background; for example, "2" gives "H" in #EA3A3A with the R.mipmap.h image shown.
            // Codes not listed here change neither view.
            private void initEvent(BaseViewHolder helper, String level) {
                switch (level) {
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
        //item子控件点击事件
        mOldBeanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list:
                    startActivity(FollowUpActivity.createIntent(mContext,
                            oldBeans.get(position).getClient_id(), oldBeans.get(position).getF_id(), oldBeans.get(position).getPhoto(), "今日"));
                    break;
            }
        });
        mOldBeanAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reaching the end of the list calls onLoadMoreRequested, which asks the presenter for the
        // next page.
        mOldBeanAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mOldBeanAdapter);
    }

    @Override
    public void showOldBean(int page, List<OldBean.ResultBean.ListBean> listBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The presenter sends null only for an empty first page, so the list is cleared, the total
        // is hidden and load-more is stopped.
        if (listBeans == null) {
            if (page == 1) {
                oldBeans.clear();
                mOldBeanAdapter.setNewData(new ArrayList<>());
            }
            measurementHeadPeople.setVisibility(View.GONE);
            mOldBeanAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                // Page 1 clears oldBeans and hands the page itself to the adapter.
                oldBeans.clear();
                mOldBeanAdapter.setNewData(listBeans);
            } else {
                // Later pages append to the adapter, so its rows and oldBeans stay in the same
                // order.
                mOldBeanAdapter.addData(listBeans);
            }
            // Example: page 1 brings 10 rows and page 2 brings 4, so oldBeans holds 14, the header
            // reads "合计14 人", and because 4 < 10, load-more ends.
            oldBeans.addAll(listBeans);
            // The count is the number of entries listed so far.
            measurementHeadPeople.setText("合计" + oldBeans.size() + " 人");
            measurementHeadPeople.setVisibility(View.VISIBLE);
            //不足一页时不再加载更多
            if (listBeans.size() < 10) {
                mOldBeanAdapter.loadMoreEnd();
            } else {
                mOldBeanAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        // Reached when a later page comes back empty; rows already listed keep the header visible,
        // and load-more ends.
        measurementHeadPeople.setVisibility(oldBeans.isEmpty() ? View.GONE : View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mOldBeanAdapter.loadMoreEnd();
    }


    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // The presenter rolls its page counter back on error, so a retried load-more asks for the
        // same page again.
        mOldBeanAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // getFirstPage resets the presenter's page counter to 1 before requesting, whatever pages
        // were loaded before.
        mPresenter.getFirstPage(type);
    }

    @Override
    public void onLoadMoreRequested() {
        // getNextPage requests the presenter's current page and then advances it; an unrecognised
        // label sends no request.
        mPresenter.getNextPage(type);
    }
}
