/*
 * Shows a paged list of saved clients with pull-to-refresh and load-more. A refresh calls
 * getFirstPage and a scroll to the end calls getNextPage on the presenter. The presenter then
 * calls back showSaveClient with the page it asked for, setEmpty for an empty page, or
 * showDataException on error. mSaveClientBean keeps every row shown so far, and the header total
 * is taken from it.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke;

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
import com.example.peng_library.bean.SaveClientBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataActivity;

import java.util.ArrayList;
import java.util.List;

public class BaoKeFragment extends BaseFragment<BaoKePresenter, BaoKeModel> implements BaoKeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.measurement_head_people)
    TextView measurementHeadPeople;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter<SaveClientBean.ResultBean.ListBean, BaseViewHolder> mSaveClientBeanAdapter;
    /**
     * Holds the same rows as the adapter, in the same order. Its size gives the total shown in the
     * header.
     */
    public List<SaveClientBean.ResultBean.ListBean> mSaveClientBean = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frament_baoke;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }

    private void initRefreshLayout() {
        // The spinner starts on before any data arrives, because the presenter requests the first
        // page on start. setEmpty also relies on the refreshing flag to tell a first-page result
        // from a load-more result.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {

        mSaveClientBeanAdapter = new BaseQuickAdapter<SaveClientBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
            @Override
            protected void convert(BaseViewHolder helper, SaveClientBean.ResultBean.ListBean item) {
                // The member-name column is shown only when the logged-in user's job code is "1".
                // It is hidden for any other code.
                if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                    helper.setVisible(R.id.tvGuWenName,true);
                }else{
                    helper.setVisible(R.id.tvGuWenName,false);
                }
                helper.setText(R.id.tvGuWenName,TextUtils.isEmpty(item.getMembers_name())?"":item.getMembers_name());

                // Memory and disk caching are both skipped, so the photo is fetched again on every
                // bind. The placeholder depends on sex: "1" picks touxiang1, and any other value
                // picks touxiang2.
                GlideApp.with(mContext)
                        .load(item.getPhoto())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 :
                                R.mipmap.touxiang2)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.my_photo));
                helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");

                // An empty name or phone is shown as a fixed placeholder label instead of a blank.
                helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                helper.setText(R.id.tv_item_car, item.getIc_cartype());
                helper.setText(R.id.tv_time, item.getIc_addtime());
                helper.setText(R.id.tv_item_zd, item.getSource());
                // The type label passed here is the first case in CustomerDataActivity's switch.
                // That case shows the delivery section and hides the defeat section.
                helper.getView(R.id.list).setOnClickListener(v -> startActivity(CustomerDataActivity.createIntent(mContext, item.getClient_id(),"保客")));

            }

        };
        mSaveClientBeanAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is bound to this RecyclerView. Reaching the end calls onLoadMoreRequested,
        // which asks the presenter for the next page.
        mSaveClientBeanAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mSaveClientBeanAdapter);
    }

    @Override
    public void setEmpty() {
        measurementHeadPeople.setVisibility(View.GONE);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSaveClientBean.clear();
            mSaveClientBeanAdapter.setNewData(null);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mSaveClientBeanAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        // A failed request stops the spinner and marks load-more as ended, so the screen does not
        // keep showing a loading state.
        mSwipeRefreshLayout.setRefreshing(false);
        mSaveClientBeanAdapter.loadMoreEnd();
    }

    @Override
    public void showSaveClient(int mPage, List<SaveClientBean.ResultBean.ListBean> saveClientBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (saveClientBeans == null) {
            measurementHeadPeople.setVisibility(View.GONE);
            mSaveClientBeanAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces both the adapter data and the mirror list. Later pages are appended
            // to both, so the header counts every row loaded.
            if (mPage == 1) {
                mSaveClientBean.clear();
                mSaveClientBeanAdapter.setNewData(saveClientBeans);
            } else {
                mSaveClientBeanAdapter.addData(saveClientBeans);
            }
            mSaveClientBean.addAll(saveClientBeans);
            measurementHeadPeople.setVisibility(View.VISIBLE);
            measurementHeadPeople.setText("合计" + mSaveClientBean.size() + " 人");
            // The model asks for 10 rows per page, so a shorter page must be the last one. For
            // example, 25 clients arrive as 10, 10 and 5: the first two pages leave load-more
            // open, and the third ends it with the header at 25.
            if (saveClientBeans.size() < 10) {
                mSaveClientBeanAdapter.loadMoreEnd();
            } else {
                mSaveClientBeanAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();
    }

    public static BaoKeFragment newInstance() {
        return new BaoKeFragment();
    }

    @Override
    public void onRefresh() {
        mPresenter.getFirstPage();
    }
}
