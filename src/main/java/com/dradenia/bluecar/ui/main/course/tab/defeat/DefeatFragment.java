/*
 * Shows the paged defeat list with pull-to-refresh and load-more. A refresh asks the presenter for
 * page 1, and scrolling to the end asks for the next page. Results come back through showDefeat or
 * setEmpty, and errors through showDataException. The refresh spinner state is shared with
 * setEmpty, which uses it to tell a first-page result from a later one. defeatBeanArrayList keeps
 * a tally of loaded rows for the "合计N 人" total header.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat;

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
import com.example.peng_library.bean.DefeatBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataActivity;

import java.util.ArrayList;
import java.util.List;

public class DefeatFragment extends BaseFragment<DefeatPresenter,DefeatModel>
        implements DefeatContract.View, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.measurement_head_people)
    TextView measurementHeadPeople;
    BaseQuickAdapter<DefeatBean.ResultBean.ListBean, BaseViewHolder> mDefeatBeanAdapter;
    /**
     * Counts every row loaded since the last page 1, and feeds the total shown in
     * measurementHeadPeople.
     */
    List<DefeatBean.ResultBean.ListBean> defeatBeanArrayList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frament_defeat;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRefreshListener();
        initAdapter();
    }

    private void initRefreshListener(){
        // The spinner starts on so that an empty first response reaches the clearing branch in
        // setEmpty.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter(){
        mDefeatBeanAdapter = new BaseQuickAdapter<DefeatBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
            @Override
            protected void convert(BaseViewHolder helper, DefeatBean.ResultBean.ListBean item) {
                // The adviser name is visible only when the logged-in user's job is "1".
                if (PrefsHelper.getLoginInfo().getJob().equals("1")){
                    helper.setVisible(R.id.tvGuWenName,true);
                }else {
                    helper.setVisible(R.id.tvGuWenName,false);
                }
                helper.setText(R.id.tvGuWenName, TextUtils.isEmpty(item.getMembers_name())?"":item.getMembers_name());
                // Skipping both caches makes each bind fetch the photo again. dontAnimate avoids
                // fades on recycled rows. The placeholder avatar follows sex "1" versus anything
                // else.
                GlideApp.with(mContext)
                        .load(item.getPhoto())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(item.getSex().equals("1")? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.my_photo));

                helper.setText(R.id.tv_item_gender,item.getSex().equals("1")?"先生":"女士");
                // Empty name or phone shows a fixed "unknown" label instead of a blank field.
                helper.setText(R.id.tv_item_name,item.getName().equals("")?"未知姓名":item.getName());
                helper.setText(R.id.tv_item_tel,item.getPhone().equals("")?"未知电话":item.getPhone());
                helper.setText(R.id.tv_item_car, item.getIc_cartype());
                helper.setText(R.id.tv_time, item.getIc_addtime());
                helper.setText(R.id.tv_item_zd, item.getSource());

                // Opening a row passes its client id and the fixed string "战败" to
                // CustomerDataActivity.
                helper.getView(R.id.list).setOnClickListener(v ->
                        startActivity(CustomerDataActivity.createIntent(mContext,item.getClient_id(),"战败")));

            }
        };
        // Registers this fragment to be called back through onLoadMoreRequested when the list
        // scrolls to its end.
        mDefeatBeanAdapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mDefeatBeanAdapter);
        mDefeatBeanAdapter.setNewData(defeatBeanArrayList);
    }

    public static DefeatFragment newInstance() {
        return  new DefeatFragment();
    }

    @Override
    public void setEmpty() {
        measurementHeadPeople.setVisibility(View.GONE);
        // Rows are cleared only while refreshing, meaning a page-1 load. An empty later page keeps
        // the rows already shown and just ends load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {
            defeatBeanArrayList.clear();
            mDefeatBeanAdapter.setNewData(null);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mDefeatBeanAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        // Stops both the spinner and the load-more footer so neither keeps spinning after a failed
        // request.
        mSwipeRefreshLayout.setRefreshing(false);
        mDefeatBeanAdapter.loadMoreEnd();
    }

    @Override
    public void showDefeat(int page, List<DefeatBean.ResultBean.ListBean> messageTypeBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (messageTypeBeans == null){
            measurementHeadPeople.setVisibility(View.GONE);
            mDefeatBeanAdapter.loadMoreEnd();
        }else {
            // Page 1 resets the tally and replaces the adapter data. Later pages append to both.
            if (page == 1){
                defeatBeanArrayList.clear();
                mDefeatBeanAdapter.setNewData(messageTypeBeans);
            }else {
                mDefeatBeanAdapter.addData(messageTypeBeans);
            }
            defeatBeanArrayList.addAll(messageTypeBeans);
            measurementHeadPeople.setText("合计"+(defeatBeanArrayList.size())+" 人");
            measurementHeadPeople.setVisibility(View.VISIBLE);
            // A page shorter than the 10 rows that DefeatModel requests is taken as the last one.
            // For example, 10 rows on page 1 leaves load-more on, then 4 rows on page 2 gives a
            // total of 14 and ends it.
            if (messageTypeBeans.size()<10){
                mDefeatBeanAdapter.loadMoreEnd();
            }else {
                mDefeatBeanAdapter.loadMoreComplete();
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
