/*
 * Shows one of two paged lists, picked by the "type" extra: "主管" lists AdminPersonalsBean rows
 * with name and number, and "顾问" lists the clients for mUid with a photo and a total count.
 * parseIntentData fills mType and mUid, and initView relies on them. initUI asks the presenter for
 * page 1 and initAdapter builds only the matching adapter. The presenter answers through
 * setListData, setData, setEmpty or showDataException. Pull-to-refresh goes back to getFirstPage
 * and scrolling to the end goes to getNextPage.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiedai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientPaiBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class JieDaiActivity extends BaseActivity<JieDaiPresenter, JieDaiModel> implements jieDaiContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_zg)
    RelativeLayout rlZg;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Mirrors the rows handed to mAdminPersonalAdapter: it is cleared when page 1 arrives or comes
     * back empty, and extended by every non-empty page.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    /**
     * Same mirror for mClientPaiAdapter, kept in step by setData and setEmpty.
     */
    public List<ClientPaiBean.ResultBean.ListBean> beanList = new ArrayList<>();
    private BaseQuickAdapter<ClientPaiBean.ResultBean.ListBean, BaseViewHolder> mClientPaiAdapter;
    /**
     * Only "主管" and "顾问" lead to a request and an adapter. A null value makes the string switch
     * statements throw NullPointerException.
     */
    public String mType;
    /**
     * Read only on the "顾问" path, where it selects whose clients are listed.
     */
    public String mUid;

    /**
     * The extra keys "type" and "uid" must match the ones parseIntentData reads back.
     */
    public static Intent createIntent(Context context, String type, String uid) {
        return new Intent(context, JieDaiActivity.class)
                .putExtra("type", type)
                .putExtra("uid", uid);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiedai;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both steps switch on mType, so parseIntentData must already have run.
        initUI();
        initRefreshLayout();
        initAdapter(mType);
    }


    /**
     * description 初始化刷新 View
     */
    private void initRefreshLayout() {
        // The spinner is turned on here because initUI has just requested page 1, and setEmpty
        // later reads this flag to tell a first-page reply from a load-more reply.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * description 初始化UI
     */
    private void initUI() {
        // For "主管" it shows rlZg and requests with type "1" and no uid. For "顾问" it hides rlZg,
        // shows the tvNum total line and requests by mUid with no type.
        switch (mType) {
            case "主管":
                rlZg.setVisibility(View.VISIBLE);
                tvTitle.setText("接待数据");
                mPresenter.getFirstPage("主管", "1", null);
                break;
            case "顾问":
                tvNum.setVisibility(View.VISIBLE);
                rlZg.setVisibility(View.GONE);
                tvTitle.setText("接待");
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, o -> finish());
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mType = intent.getStringExtra("type");
        mUid = intent.getStringExtra("uid");
    }

    /**
     * Only the adapter for this type is created, so the other adapter field stays null. Callbacks
     * that can run for either type check for null.
     */
    private void initAdapter(String type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        switch (type) {

            case "主管":
                mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_data) {
                    @Override
                    protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {

                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvNumber, item.getNum());
                    }

                };
                mAdminPersonalAdapter.openLoadAnimation();
                // The listener passes no page number, because the presenter advances its own
                // counter in getNextPage.
                mAdminPersonalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPresenter.getNextPage("主管", "1", null);
                    }
                }, recyclerView);
                recyclerView.setAdapter(mAdminPersonalAdapter);
                break;
            case "顾问":
                mClientPaiAdapter = new BaseQuickAdapter<ClientPaiBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
                    @Override
                    protected void convert(BaseViewHolder helper, ClientPaiBean.ResultBean.ListBean item) {
                        // Memory and disk caching are both turned off, so nothing is kept between
                        // binds. Sex "1" selects touxiang1 as the placeholder and any other value
                        // selects touxiang2.
                        GlideApp
                                .with(mContext)
                                .load(item.getPhoto())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                                .priority(Priority.LOW)
                                .dontAnimate()
                                .into((ImageView) helper.getView(R.id.my_photo));

                        // Uses the same sex test as the placeholder. An empty name or phone is
                        // replaced by fallback text.
                        helper.setText(R.id.tv_item_gender, (item.getSex().equals("1") ? "先生" : "女士"));
                        helper.setText(R.id.tv_item_name, (item.getName().equals("") ? "未知姓名" : item.getName()));
                        helper.setText(R.id.tv_item_tel, (item.getPhone().equals("") ? "未知电话" : item.getPhone()));
                        helper.setText(R.id.tv_item_car, (item.getIntention_cartype()));
                        helper.setText(R.id.tv_item_zd, item.getSource());
                        helper.setText(R.id.tv_time, item.getAddtime());
                    }

                };
                mClientPaiAdapter.openLoadAnimation();
                mClientPaiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPresenter.getNextPage("顾问", null, mUid);
                    }
                }, recyclerView);
                recyclerView.setAdapter(mClientPaiAdapter);
                break;
        }
        recyclerView.setFocusable(false);
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
        // Page 1 replaces the adapter data and later pages append to it. A reply with fewer than
        // 10 rows ends load-more, and a full reply of 10 keeps it open. Example: 25 rows arrive as
        // 10, 10 and 5, and only the third reply calls loadMoreEnd.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list is treated as no further data, without touching the rows already shown.
        if (adminPersonalsBeans == null) {
            mAdminPersonalAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(adminPersonalsBeans);
            } else {
                mAdminPersonalAdapter.addData(adminPersonalsBeans);
            }
            beanArrayList.addAll(adminPersonalsBeans);
            if (adminPersonalsBeans.size() < 10) {
                mAdminPersonalAdapter.loadMoreEnd();
            } else {
                mAdminPersonalAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        // the spinner is on only while page 1 is being loaded
        boolean firstPage = mSwipeRefreshLayout.isRefreshing();
        // An empty first page hides the total line. An empty later page keeps the total from
        // earlier replies.
        if (firstPage) {
            tvNum.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // only the adapter for the current type is created
        if (mAdminPersonalAdapter != null) {
            // Only an empty first page wipes the rows. An empty later page keeps what is shown and
            // just stops load-more.
            if (firstPage) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(new ArrayList<AdminPersonalsBean>());
            }
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientPaiAdapter != null) {
            if (firstPage) {
                beanList.clear();
                mClientPaiAdapter.setNewData(new ArrayList<ClientPaiBean.ResultBean.ListBean>());
            }
            mClientPaiAdapter.loadMoreEnd();
        }
    }


    @Override
    public void setData(int page, ClientPaiBean clientPaiBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (clientPaiBean == null) {
            mClientPaiAdapter.loadMoreEnd();
        } else {
            tvNum.setVisibility(View.VISIBLE);
            // The total comes from the server's getCounts, not from beanList, so it can exceed the
            // rows loaded so far. Example: counts 37 with one page loaded shows 37 against 10
            // rows.
            tvNum.setText("合计：" + clientPaiBean.getResult().getCounts() + " 人");
            if (page == 1) {
                beanList.clear();
                mClientPaiAdapter.setNewData(clientPaiBean.getResult().getList());
            } else {
                mClientPaiAdapter.addData(clientPaiBean.getResult().getList());
            }
            beanList.addAll(clientPaiBean.getResult().getList());
            // Uses the same threshold of 10 as setListData, matching the "10" the model sends with
            // each request.
            if (clientPaiBean.getResult().getList().size() < 10) {
                mClientPaiAdapter.loadMoreEnd();
            } else {
                mClientPaiAdapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        // Ends load-more on whichever adapter exists, so a failed page is not retried by
        // scrolling. onRefresh still requests page 1 again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mClientPaiAdapter != null) {
            mClientPaiAdapter.loadMoreEnd();
        }
        if (mAdminPersonalAdapter != null) {
            mAdminPersonalAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onRefresh() {
        // Repeats the initUI requests. getFirstPage resets the presenter's page to 1 and bumps its
        // generation, so successful replies that are still in flight from the older run are
        // ignored.
        switch (mType) {
            case "主管":
                mPresenter.getFirstPage("主管", "1", null);
                break;
            case "顾问":
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
        }
    }
}
