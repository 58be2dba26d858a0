/*
 * Shows a paged list in one of two modes picked by the "type" extra. In "主管" mode it lists
 * AdminPersonalsBean rows by name and number; in "顾问" mode it lists the client orders of the "uid"
 * extra, with a total count. Page 1 is requested when the view is set up and again on each swipe
 * refresh, and later pages are requested when the adapter asks to load more. The presenter answers
 * through setListData, setData, setEmpty or showDataException. Each of these stops the spinner and
 * tells the adapter whether more pages may follow, ending load-more once a page has fewer than ten
 * rows.
 */
package com.dradenia.bluecar.ui.main.mine.rl.data.dingdan;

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
import com.example.peng_library.bean.ClientOrderBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class DingDanActivity extends BaseActivity<DingDanPresenter, DingDanModel> implements DingDanContract.View,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_zg)
    RelativeLayout rlZg;

    /**
     * Only the adapter that matches mType is built, so the other one stays null; setEmpty and
     * showDataException test for that.
     */
    private BaseQuickAdapter<AdminPersonalsBean, BaseViewHolder> mAdminPersonalAdapter;
    private BaseQuickAdapter<ClientOrderBean.ResultBean.ListBean, BaseViewHolder> mClientOrderAdapter;

    /**
     * These mirror the rows handed to each adapter: they are cleared when page 1 arrives and
     * appended with every page.
     */
    public ArrayList<AdminPersonalsBean> beanArrayList = new ArrayList<>();
    public List<ClientOrderBean.ResultBean.ListBean> beanList = new ArrayList<>();
    public String mUid;
    public String mType;

    /**
     * The type must be "主管" or "顾问". Every switch in this class has cases for only these two
     * values, so any other value requests nothing and sets no adapter.
     */
    public static Intent createIntent(Context context , String type , String uid) {
        return new Intent(context, DingDanActivity.class)
                .putExtra("type",type)
                .putExtra("uid",uid)
                ;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingdan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initView relies on mType already having been read from the intent by parseIntentData.
        // initUI sends the page-1 request, and the spinner is turned on before the adapter that
        // will receive the rows is built.
        initUI();
        initRefreshLayout();
        initAdapter(mType);
    }

    private void initUI() {
        switch (mType) {
            case "主管":
                rlZg.setVisibility(android.view.View.VISIBLE);
                tvTitle.setText("订单数据");

                // Admin mode passes type "2" and no uid, and the load-more and refresh paths send
                // the same arguments.
                mPresenter.getFirstPage("主管","2",null);
                break;
            case "顾问":
                tvNum.setVisibility(android.view.View.VISIBLE);
                rlZg.setVisibility(android.view.View.GONE);
                tvTitle.setText("订单");

                // Adviser mode passes only the uid taken from the intent; type is unused here.
                mPresenter.getFirstPage("顾问",null,mUid);
                break;
        }
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mType = intent.getStringExtra("type");
        mUid = intent.getStringExtra("uid");
    }

    private void initRefreshLayout() {
        // The spinner starts on, and setEmpty reads isRefreshing to tell a first page from a later
        // one, so this must stay before any response is handled.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        subscribeClick(ToolBarBackButton, o -> {
            finish();
        });

    }

    /**
     * Each branch attaches a load-more listener that calls getNextPage, and the presenter raises
     * its page counter before requesting the next page.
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
                mAdminPersonalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPresenter.getNextPage("主管","2",null);
                    }
                }, recyclerView);

                recyclerView.setAdapter(mAdminPersonalAdapter);
                break;
            case "顾问":
                mClientOrderAdapter = new BaseQuickAdapter<ClientOrderBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_baoke) {
                    @Override
                    protected void convert(BaseViewHolder helper, com.example.peng_library.bean.ClientOrderBean.ResultBean.ListBean item) {

                        // Memory and disk caching are both skipped, so the photo is fetched anew
                        // each time a row is bound. The placeholder follows sex: "1" gives
                        // touxiang1, and any other value gives touxiang2.
                        GlideApp.with(mContext)
                                .load(item.getPhoto())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                                .priority(Priority.LOW)
                                .dontAnimate()
                                .into((ImageView) helper.getView(R.id.my_photo));

                        helper.setText(R.id.tv_item_zd,item.getSource());
                        helper.setText(R.id.tv_item_gender,item.getSex().equals("1") ? "先生" : "女士");
                        // An empty name or phone is shown as a fixed fallback label instead of a
                        // blank field.
                        helper.setText(R.id.tv_item_name,item.getName().equals("") ? "未知姓名" : item.getName());
                        helper.setText(R.id.tv_item_tel,item.getPhone().equals("") ? "未知电话" : item.getPhone());
                        helper.setText(R.id.tv_item_car,item.getIntention_cartype());
                        helper.setText(R.id.tv_time,item.getAddtime());
                    }
                };
                mClientOrderAdapter.openLoadAnimation();
                mClientOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPresenter.getNextPage("顾问",null, mUid);
                    }
                }, recyclerView);
                recyclerView.setAdapter(mClientOrderAdapter);
                break;
        }
        recyclerView.setFocusable(false);
    }

    @Override
    public void onRefresh() {
        switch (mType) {
            case "主管":
                mPresenter.getFirstPage("主管","2",null);
                break;
            case "顾问":
                mPresenter.getFirstPage("顾问",null,mUid);
                break;
        }
    }

    @Override
    public void setListData(int page, ArrayList<AdminPersonalsBean> adminPersonalsBeans) {
            mSwipeRefreshLayout.setRefreshing(false);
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
        // An empty first page hides the total count, which setData may have shown earlier.
        if (firstPage) {
            tvNum.setVisibility(android.view.View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // only the adapter matching mType is created
        if (mAdminPersonalAdapter != null) {
            if (firstPage) {
                beanArrayList.clear();
                mAdminPersonalAdapter.setNewData(new ArrayList<AdminPersonalsBean>());
            }
            // Load-more is ended on both first and later pages, so an empty reply stops further
            // automatic requests.
            mAdminPersonalAdapter.loadMoreEnd();
        }
        if (mClientOrderAdapter != null) {
            if (firstPage) {
                beanList.clear();
                mClientOrderAdapter.setNewData(new ArrayList<ClientOrderBean.ResultBean.ListBean>());
            }
            mClientOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mClientOrderAdapter != null) {
            mClientOrderAdapter.loadMoreEnd();
        }
        if (mAdminPersonalAdapter != null) {
            mAdminPersonalAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setData(int page, ClientOrderBean clientOrderBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (clientOrderBean == null){
            mClientOrderAdapter.loadMoreEnd();
        }else {
            tvNum.setVisibility(android.view.View.VISIBLE);
            tvNum.setText("合计：" + clientOrderBean.getResult().getCounts() + " 人");

            if (page == 1){
                beanList.clear();
                mClientOrderAdapter.setNewData(clientOrderBean.getResult().getList());
            }else {
                mClientOrderAdapter.addData(clientOrderBean.getResult().getList());
            }
            beanList.addAll(clientOrderBean.getResult().getList());
            if (clientOrderBean.getResult().getList().size() < 10){
                mClientOrderAdapter.loadMoreEnd();
            }else {
                mClientOrderAdapter.loadMoreComplete();
            }

        }
    }


}
