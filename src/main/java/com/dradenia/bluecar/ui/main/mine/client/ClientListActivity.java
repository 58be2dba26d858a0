/*
 * Shows a searchable, paged, pull-to-refresh list of clients and lets the user request a client
 * transfer. The search box and icon pass a keyword to ClientListPresenter.setkeyword, and refresh
 * and load-more call getFirstPage and getNextPage. Each page returns through setData, which fills
 * the adapter and mirrors it in beanList. Tapping a row's list view opens a confirmation dialog;
 * confirm calls apply_through with that row's client_id, and the reply arrives in shouToastApply.
 */
package com.dradenia.bluecar.ui.main.mine.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.ClientListBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientListActivity extends BaseActivity<ClientListPresenter, ClientListModel> implements ClientListContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter<ClientListBean.ResultBean, BaseViewHolder> mMineClientListAdapter;
    /**
     * Mirrors the adapter rows in order, so a click position picks the matching client. It is
     * cleared on page 1 and extended on every non-null page.
     */
    List<ClientListBean.ResultBean> beanList = new ArrayList<>();
    @BindView(R.id.ivSearch)
    ImageView ivSearch;


    @Override
    public int getLayoutId() {

        return R.layout.activity_kehu_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ClientListActivity.class);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(tvCancel, aVoid -> {
            finish();
        });

        // Runs for any editor action, whatever its actionId. With text in the box, it searches and
        // returns false. With an empty box, it only clears the field and returns true, so the
        // keyword and list stay as they were.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = true;
            if (etSearch.getText().length() != 0) {
                mPresenter.setkeyword(etSearch.getText().toString());
                flag = false;
            } else {
                etSearch.setText("");
                flag = true;
            }
            return flag;
        });

        // A tap on the search icon replaces the editor listener with one where empty text resets
        // the keyword to "" and reloads, then runs it as the keyboard's search key does.
        subscribeClick(ivSearch, aVoid -> {
            etSearch.setOnEditorActionListener((v, actionId, event) -> {
                boolean flag = true;
                if (etSearch.getText().length() != 0) {
                    mPresenter.setkeyword(etSearch.getText().toString());
                    flag = false;
                } else {
                    mPresenter.setkeyword("");
                    flag = true;
                }
                return flag;
            });
            etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
    }


    @Override
    public Context getContext() {
        return mContext;
    }


    private void initRefreshLayout() {
        // The spinner stays on until setData turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);//转圈的颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);//设置刷新监听方法
    }


    private void initAdapter() {
        mMineClientListAdapter = new BaseQuickAdapter<ClientListBean.ResultBean, BaseViewHolder>(R.layout.item_baoke) {
            // Loads the photo with both memory and disk caching turned off, so each bind fetches
            // it again. The placeholder avatar depends on whether sex is "1" or any other value.
            @Override
            protected void convert(BaseViewHolder helper, ClientListBean.ResultBean item) {
                //holder 将实体类的数据传到前台控件 即在此处对集合里的数据塞到前台即可
                GlideApp.with(mContext).load(item.getPhoto())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.my_photo));
                // Only source is checked for null. Sex, name and phone must be non-null, or equals
                // throws.
                helper.setText(R.id.tv_item_zd, (item.getSource() == null || item.getSource().equals("")) ? "未知" : item.getSource());//来源
                helper.setText(R.id.tv_item_gender, (item.getSex().equals("1")) ? "先生" : "女士");//性别
                helper.setText(R.id.tv_item_name, (item.getName().equals("")) ? "未知姓名" : item.getName());//昵称
                helper.setText(R.id.tv_item_tel, (item.getPhone().equals("")) ? "未知电话" : item.getPhone());//电话
                helper.setText(R.id.tv_item_car, item.getIntention_cartype());//意向车型
                helper.setText(R.id.tv_time, item.getAddtime());//时间
                // Makes the row's list view a child-click target for the listener below.
                helper.addOnClickListener(R.id.list);
            }
        };
        //条目点击事件
        mMineClientListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list:

                    DialogUtils dialog = new DialogUtils(mContext, "转接申请", null, "确认", "取消");
                    dialog.show();
                    dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {

                            // position indexes beanList, which lines up with the adapter's rows.
                            // The reply comes back through shouToastApply.
                            mPresenter.apply_through(beanList.get(position).getClient_id());
                            dialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        });

        mMineClientListAdapter.openLoadAnimation();
        // Binds load-more to recyclerView, so reaching the end calls onLoadMoreRequested.
        mMineClientListAdapter.setOnLoadMoreListener(this, recyclerView);
        //设置LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mMineClientListAdapter);
        recyclerView.setFocusable(false);
    }


    @Override
    public void onRefresh() {
        // Reloads from page 1 with the keyword the presenter already holds, so a refresh keeps the
        // current search.
        mPresenter.getFirstPage();
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();
    }


    @Override
    public void shouToastApply(String msg) {
        if (msg.equals("ok")) {
            showToast(msg);
            startActivity(MainActivity.class);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void setData(int page, ClientListBean mineApplicationBean) {

        mSwipeRefreshLayout.setRefreshing(false);
        if (mineApplicationBean == null) {
            mMineClientListAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                beanList.clear();
                mMineClientListAdapter.setNewData(mineApplicationBean.getResult());
            } else {
                mMineClientListAdapter.addData(mineApplicationBean.getResult());
            }
            beanList.addAll(mineApplicationBean.getResult());
            if (mineApplicationBean.getResult().size() < 10) {
                mMineClientListAdapter.loadMoreEnd();
            } else {
                mMineClientListAdapter.loadMoreComplete();
            }
        }
    }


}
