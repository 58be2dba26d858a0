/*
 * Shows a points screen: the presenter's reply puts the point balance in tvApply and feeds the
 * point records to a quick adapter inside a swipe-to-refresh layout. A swipe calls getFirstPage,
 * and reaching the end of the list calls getNextPage. The presenter answers through
 * savePointSuccess, savePointListSuccess, setEmpty or showDataException, and all but the first
 * stop the refresh spinner. pointBean keeps the same rows the adapter holds.
 */
package com.dradenia.bluecar.ui.main.mine.gra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.PointBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements IntegralContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ToolBarBackButton3)
    ImageView ToolBarBackButton3;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter<PointBean.ListBean, BaseViewHolder> mPointAdapter;
    protected List<PointBean.ListBean> pointBean = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }


    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton3, o -> finish());
    }

    private void initRefreshLayout() {
        // Starts the spinner before any data arrives; it stays on until savePointListSuccess,
        // setEmpty or showDataException turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Each row shows the record's car type field, its add time and its points with a leading
        // plus, so a point value of 5 shows as "+5".
        mPointAdapter = new BaseQuickAdapter<PointBean.ListBean, BaseViewHolder>(R.layout.item_integra) {
            @Override
            protected void convert(BaseViewHolder helper, PointBean.ListBean item) {
                helper.setText(R.id.tvCompleteOrder, item.getIc_cartype());
                helper.setText(R.id.tvData, item.getIc_addtime());
                helper.setText(R.id.tvNumber, "+" + item.getIc_point());
            }
        };
        mPointAdapter.openLoadAnimation();
        // Tying load-more to the RecyclerView makes the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mPointAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mPointAdapter);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, IntegralActivity.class);
        return intent;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void savePointSuccess(PointBean bean) {
        // Only the balance is set here; the list part of the same reply arrives through
        // savePointListSuccess.
        tvApply.setText(bean.getPointbalance());
    }

    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Ends load-more so the adapter stops asking for further pages.
        mPointAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mPointAdapter.loadMoreEnd();
    }

    @Override
    public Context createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    @Override
    public void savePointListSuccess(int page, List<PointBean.ListBean> listBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list counts as no more data: load-more ends and the rows already shown are left
        // as they are.
        if (listBean == null) {
            mPointAdapter.loadMoreEnd();
        } else {
            //添加数据
            if (page == 1) {
                // Page 1 replaces everything, so the mirror list is cleared first to stay equal to
                // the adapter; later pages append to both.
                pointBean.clear();

                mPointAdapter.setNewData(listBean);
            } else {
                mPointAdapter.addData(listBean);

            }

            pointBean.addAll(listBean);
            // A page with fewer than 10 rows is taken as the last one: 7 rows ends load-more,
            // while 10 or more leaves it open for another request.
            if (listBean.size() < 10) {
                mPointAdapter.loadMoreEnd();
            } else {
                mPointAdapter.loadMoreComplete();

            }
        }
    }

    @Override
    public void onRefresh() {
        // A swipe restarts loading from page 1.
        mPresenter.getFirstPage();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();
    }
}
