/*
 * Shows one of two paged lists, chosen by the "type" intent extra: for "主管", rows of name and
 * number from AdminPersonalsBean; for "顾问", customer cards from ClientIncarBean for the user in
 * the "uid" extra, plus a total count. initView builds the header, starts the first-page request
 * through the presenter, and creates only the adapter for that type. Pull-to-refresh asks for page
 * 1 again, and the adapter's load-more asks for the next page. The presenter answers through
 * setListData, setData, setEmpty or showDataException; each stops the refresh spinner, and
 * setEmpty relies on that spinner still being on to tell that page 1 was requested.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.jiaoche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AdminPersonalsBean;
import com.example.peng_library.bean.ClientIncarBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：交车
 */
public class JiaoCheActivity extends BaseActivity<JiaoChePresenter, JiaoCheModel> implements JiaoCheContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_zg)
    RelativeLayout rlZg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Mirror of the rows shown by the "主管" adapter: it is cleared when page 1 arrives and extended
     * with every later page, so it matches the adapter's data.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    /**
     * Same mirror for the "顾问" adapter, kept by setData and setEmpty.
     */
    public List<ClientIncarBean.ResultBean.ListBean> beanList = new ArrayList<>();
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    private BaseQuickAdapter<ClientIncarBean.ResultBean.ListBean, BaseViewHolder> mClientIncarAdapter;
    /**
     * Read from the intent in parseIntentData, and initUI, initAdapter and onRefresh all switch on
     * it, so only "主管" and "顾问" lead to requests. A null value makes those switches throw
     * NullPointerException.
     */
    public String mType;
    /**
     * User id sent with the "顾问" requests; "主管" mode always sends null instead.
     */
    public String mUid;


    /**
     * The extras keys "type" and "uid" must match the keys parseIntentData reads back.
     */
    public static Intent createIntent(Context context, String type, String uid) {
        return new Intent(context, JiaoCheActivity.class)
                .putExtra("type", type)
                .putExtra("uid", uid);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mType = intent.getStringExtra("type");
        mUid = intent.getStringExtra("uid");
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, o -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiaoche;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI already issues the first request before initAdapter creates the adapter, so the
        // callbacks, which dereference the adapter, rely on the reply arriving after initView
        // returns.
        initUI();
        initRefreshLayout();
        initAdapter(mType);
    }

    private void initUI() {
        // "主管" shows its header and asks for page 1 with the fixed type "3". "顾问" hides that
        // header, shows the count line and asks by mUid. Any other type shows nothing and loads
        // nothing.
        switch (mType) {
            case "主管":
                rlZg.setVisibility(android.view.View.VISIBLE);
                tvTitle.setText("交车数据");
                mPresenter.getFirstPage("主管", "3", null);
                break;
            case "顾问":
                tvNum.setVisibility(android.view.View.VISIBLE);
                rlZg.setVisibility(android.view.View.GONE);
                tvTitle.setText("交车");
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
            default:
                break;
        }
    }

    private void initRefreshLayout() {
        // Starting with the spinner on marks this first load as page 1 for setEmpty, which reads
        // isRefreshing to tell page 1 from later pages.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only the adapter for the given type is created, and the other field stays null. setEmpty and
     * showDataException test for null, while setListData and setData assume their own adapter
     * exists.
     */
    private void initAdapter(String mType) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        switch (mType) {
            case "主管":
                mAdminPersonalAdapter = new BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder>(R.layout.item_data) {
                    @Override
                    protected void convert(BaseViewHolder helper, AdminPersonalsBean item) {
                        helper.setText(R.id.tvName, item.getName());
                        helper.setText(R.id.tvNumber, item.getNum());
                    }
                };
                mAdminPersonalAdapter.openLoadAnimation();
                // Load-more hands off to getNextPage, which increments the presenter's page before
                // asking. The reply later calls loadMoreComplete to allow the next request or
                // loadMoreEnd to stop them.
                mAdminPersonalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPresenter.getNextPage("主管", "3", null);
                    }
                }, recyclerView);

                recyclerView.setAdapter(mAdminPersonalAdapter);
                break;
            case "顾问":
                mClientIncarAdapter = new BaseQuickAdapter<ClientIncarBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
                    @Override
                    protected void convert(BaseViewHolder helper, ClientIncarBean.ResultBean.ListBean item) {
                        // The photo is loaded with memory and disk caching off, so each bind
                        // fetches it again. The placeholder is touxiang1 when sex is "1" and
                        // touxiang2 otherwise.
                        GlideApp.with(mContext)
                                .load(item.getPhoto())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                                .priority(Priority.LOW)
                                .dontAnimate()
                                .into((ImageView) helper.getView(R.id.my_photo));

                        helper.setText(R.id.tv_item_zd, item.getSource());
                        // An empty name or phone shows a fallback text. A null sex, name or phone
                        // throws here, because equals is called on the value itself.
                        helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                        helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                        helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                        helper.setText(R.id.tv_item_car, item.getIntention_cartype());
                        helper.setText(R.id.tv_time, item.getAddtime());
                    }
                };
                mClientIncarAdapter.openLoadAnimation();
                mClientIncarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPresenter.getNextPage("顾问", null, mUid);
                    }
                }, recyclerView);

                recyclerView.setAdapter(mClientIncarAdapter);
                break;
            default:
                break;
        }

        recyclerView.setFocusable(false);
    }

    @Override
    public void onRefresh() {
        switch (mType) {
            case "主管":
                mPresenter.getFirstPage("主管", "3", null);
                break;
            case "顾问":
                mPresenter.getFirstPage("顾问", null, mUid);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list only ends load-more and leaves the shown rows as they are.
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
        // Only on page 1 are the count line hidden and the list emptied; an empty later page keeps
        // the rows already shown and just ends load-more.
        if (firstPage) {
            tvNum.setVisibility(android.view.View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // only the adapter matching the current type is created
        if (mAdminPersonalAdapter != null) {
            if (firstPage) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(new ArrayList<AdminPersonalsBean>());
            }
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientIncarAdapter != null) {
            if (firstPage) {
                beanList.clear();
                mClientIncarAdapter.setNewData(new ArrayList<ClientIncarBean.ResultBean.ListBean>());
            }
            mClientIncarAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mClientIncarAdapter != null) {
            mClientIncarAdapter.loadMoreEnd();
        }
        if (mAdminPersonalAdapter != null) {
            mAdminPersonalAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setData(int page, ClientIncarBean clientIncarBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (clientIncarBean == null) {
            mClientIncarAdapter.loadMoreEnd();
        } else {
            tvNum.setVisibility(android.view.View.VISIBLE);
            // Shows the server's total across all pages, for example "合计：25 人", and updates it
            // with every page received.
            tvNum.setText("合计：" + clientIncarBean.getResult().getCounts() + " 人");
            if (page == 1) {
                beanList.clear();
                mClientIncarAdapter.setNewData(clientIncarBean.getResult().getList());
            } else {
                mClientIncarAdapter.addData(clientIncarBean.getResult().getList());
            }
            beanList.addAll(clientIncarBean.getResult().getList());

            // Same end-of-list rule as setListData: fewer than the 10 requested rows ends
            // load-more.
            if (clientIncarBean.getResult().getList().size() < 10) {
                mClientIncarAdapter.loadMoreEnd();
            } else {
                mClientIncarAdapter.loadMoreComplete();
            }
        }
    }
}
