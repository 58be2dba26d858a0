/*
 * Lists invitation data in one of two modes chosen by the "type" extra: "主管" shows
 * AdminPersonalsBean name and number rows, "顾问" shows ClientAgainBean customer rows with a total
 * count. parseIntentData stores the type and uid, and initView asks the presenter for page 1,
 * turns on the refresh spinner and builds only the adapter matching the mode. Swipe-to-refresh and
 * the adapter's load-more hook call the presenter for the first or next page, and it answers
 * through setListData, setData, setEmpty or showDataException. Each answer stops the spinner,
 * replaces or appends rows, and ends paging once a page comes back with fewer than ten items.
 */
package com.dradenia.bluecar.ui.main.mine.rl.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientAgainBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity<InvitePresenter, InviteModel>
        implements InviteContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Mode key from the "type" extra; every switch here compares it with "主管" and "顾问", and a null
     * value makes those switches throw NullPointerException.
     */
    public String mType;
    /**
     * Used only in "顾问" mode, where it is passed to the presenter instead of the "14" value.
     */
    public String mUid;

    /**
     * Mirrors every row loaded into mAdminPersonalAdapter and is cleared when page 1 arrives.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    /**
     * Mirrors every row loaded into mClientAgainAdapter and is cleared when page 1 arrives.
     */
    public List<ClientAgainBean.ResultBean.ListBean> beanList = new ArrayList<>();

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * initAdapter creates at most one of these two adapters, depending on mType; the other stays
     * null.
     */
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    private BaseQuickAdapter<ClientAgainBean.ResultBean.ListBean, BaseViewHolder> mClientAgainAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first-page request is issued here, before initAdapter creates the adapter;
        // setListData and setData use the adapter without a null check, so it has to be in place
        // by the time a response is delivered.
        initUI();
        initRefreshLayout();
        initAdapter(mType);
    }

    private void initUI() {
        switch (mType) {
            case "主管":
                tvSj.setText("邀约数据");
                llTitle.setVisibility(View.VISIBLE);
                // "主管" mode sends "14" as the type argument and no uid.
                mPresenter.getFirstPage(mType, "14", null);
                break;
            case "顾问":
                tvSj.setText("邀约");
                tvNum.setVisibility(View.VISIBLE);
                // "顾问" mode sends the uid and no type.
                mPresenter.getFirstPage(mType, null, mUid);
                break;
            default:
                break;
        }
    }

    public static Intent createIntent(Context context, String type, String uid) {
        // These extra keys must match the ones read back in parseIntentData.
        return new Intent(context, InviteActivity.class)
                .putExtra("type", type)
                .putExtra("uid", uid);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initAdapter(String type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        switch (type) {
            case "主管":
                mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_rate) {
                    @Override
                    protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {
                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvRate, item.getNum());
                    }
                };
                mAdminPersonalAdapter.openLoadAnimation();
                // Registers this activity as the load-more listener, so reaching the list's footer
                // calls onLoadMoreRequested.
                mAdminPersonalAdapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(mAdminPersonalAdapter);
                break;
            case "顾问":
                mClientAgainAdapter = new BaseQuickAdapter<ClientAgainBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
                    @Override
                    protected void convert(BaseViewHolder helper, ClientAgainBean.ResultBean.ListBean item) {
                        // Memory and disk caching are both off, so the photo is fetched again each
                        // time a row is bound; a sex value of "1" picks touxiang1 as placeholder
                        // and any other value touxiang2.
                        GlideApp.with(mContext)
                                .load(item.getPhoto())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                                .priority(Priority.LOW)
                                .dontAnimate()
                                .into((ImageView) helper.getView(R.id.my_photo));

                        helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                        // An empty name or phone is replaced with fixed placeholder text instead
                        // of being left blank.
                        helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                        helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                        helper.setText(R.id.tv_item_car, item.getIntention_cartype());
                        helper.setText(R.id.tv_time, item.getAddtime());
                    }
                };
                mClientAgainAdapter.openLoadAnimation();
                mClientAgainAdapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(mClientAgainAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mType = intent.getStringExtra("type");
        mUid = intent.getStringExtra("uid");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initUI request, which also resets the presenter's page
        // counter to 1.
        switch (mType) {
            case "主管":
                mPresenter.getFirstPage(mType, "14", null);
                break;
            case "顾问":
                mPresenter.getFirstPage(mType, null, mUid);
                break;
            default:
                break;
        }
    }

    private void initRefreshLayout() {
        // Turned on by hand because initUI requests the first page without a user pull; setEmpty
        // reads this flag to tell a page-1 answer from a later one.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the presenter's current one, using the same per-mode arguments
        // as onRefresh.
        switch (mType) {
            case "主管":
                mPresenter.getNextPage(mType, "14", null);
                break;
            case "顾问":
                mPresenter.getNextPage(mType, null, mUid);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list is treated as meaning there are no further pages.
        if (list == null) {
            mAdminPersonalAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces both the adapter rows and the mirror list, so a refresh drops old
            // entries; later pages are appended.
            if (page == 1) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(list);
            } else {
                mAdminPersonalAdapter.addData(list);
            }
            beanArrayList.addAll(list);
            // The model requests 10 items per page, so a short page means the end: 10 items leave
            // load-more open for page 2, while 7 items close it.
            if (list.size() < 10) {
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
        // firstPage has to be read before this call, because it clears the flag that isRefreshing
        // reports.
        mSwipeRefreshLayout.setRefreshing(false);
        // only the adapter matching mType is created
        if (mAdminPersonalAdapter != null) {
            if (firstPage) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(new ArrayList<AdminPersonalsBean>());
            }
            // Ending load-more after an empty answer stops the footer from asking for more pages.
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientAgainAdapter != null) {
            if (firstPage) {
                beanList.clear();
                mClientAgainAdapter.setNewData(new ArrayList<ClientAgainBean.ResultBean.ListBean>());
            }
            mClientAgainAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showDataException(String s) {
        super.showDataException(s);
        // On a failed request the spinner is stopped and load-more is ended for whichever adapter
        // exists.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAdminPersonalAdapter != null) {
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientAgainAdapter != null) {
            mClientAgainAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setData(int page, ClientAgainBean data) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (data == null) {
            mClientAgainAdapter.loadMoreEnd();
        } else {
            tvNum.setVisibility(View.VISIBLE);
            // counts is the total the server reports, not the number of rows loaded so far; a
            // counts of 25 shows "合计：25 人".
            tvNum.setText("合计：" + data.getResult().getCounts() + " 人");
            if (page == 1) {
                beanList.clear();
                mClientAgainAdapter.setNewData(data.getResult().getList());
            } else {
                mClientAgainAdapter.addData(data.getResult().getList());
            }
            // Keeps the mirror list in step with the adapter, after the page-1 clear above.
            beanList.addAll(data.getResult().getList());
            // Same ten-item page rule as in setListData.
            if (data.getResult().getList().size() < 10) {
                mClientAgainAdapter.loadMoreEnd();
            } else {
                mClientAgainAdapter.loadMoreComplete();
            }
        }
    }
}
