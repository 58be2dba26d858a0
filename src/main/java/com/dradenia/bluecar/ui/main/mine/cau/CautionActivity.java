/*
 * Shows a paged, pull-to-refresh list of app messages and lets the user act on transfer-request
 * and phone follow-up messages. CautionPresenter delivers each result through setAppMsgData,
 * setEmpty or showDataException. The activity puts each page into the adapter and mirrors it in
 * datas, so a clicked row's position can be looked up there. Swipe-to-refresh calls getFirstPage
 * and scrolling to the end calls getNextPage. A transfer decision goes to the presenter's through,
 * and its reply arrives in showToastMsg, which reloads page 1.
 */
package com.dradenia.bluecar.ui.main.mine.cau;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.AppmsgBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;
import com.dradenia.bluecar.widget.DialogUtils;

import java.util.ArrayList;

public class CautionActivity extends BaseActivity<CautionPresenter, CautionModel> implements CautionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the page most recently passed to setAppMsgData, including null.
     */
    ArrayList<AppmsgBean> appmsgBeans;
    protected BaseQuickAdapter<AppmsgBean, BaseViewHolder> adapter;
    /**
     * Mirrors the adapter's rows in the same order, so a click position from the adapter indexes
     * the same item here. It is cleared on page 1, and every non-null page is appended.
     */
    private ArrayList<AppmsgBean> datas = new ArrayList<>();
    private String id = "";
    private int type;

    @Override
    public int getLayoutId() {

        return R.layout.activity_caution;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();
    }

    private void initRefreshLayout() {
        // The spinner stays on until setAppMsgData, setEmpty or showDataException turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<AppmsgBean, BaseViewHolder>(R.layout.item_caution) {



            @Override
            protected void convert(BaseViewHolder helper, AppmsgBean item) {
                // The action button always shows for type "3" rows. For type "5" rows it shows
                // only when f_status is neither "0" nor "1"; for example, f_status "2" shows it.
                // It is hidden for every other type.
                switch (item.getType()) {
                    case "3":
                        helper.setVisible(R.id.item_bt_examine, true);
                        break;
                    case "5":
                        if (item.getF_status().equals("0") || item.getF_status().equals("1")) {
                            helper.setVisible(R.id.item_bt_examine, false);
                        } else {
                            helper.setVisible(R.id.item_bt_examine, true);
                        }
                        break;
                    default:
                        helper.setVisible(R.id.item_bt_examine, false);
                        break;
                }


                // Each type code from "1" to "5" gets its own fixed title; other codes leave
                // tvTitle unset here.
                if (item.getType().equals("1")) {
                    helper.setText(R.id.tvTitle, "到店消息");
                }
                if (item.getType().equals("2")) {
                    helper.setText(R.id.tvTitle, "转接消息");
                }

                if (item.getType().equals("3")) {
                    helper.setText(R.id.tvTitle, "申请转接消息");
                    helper.setText(R.id.item_bt_examine, "审核");
                    // type 1 means the click opens the transfer approval dialog; type 2 means it
                    // opens CallActivity. The click handler below sets it from the tapped row.
                    type = 1;
                }

                if (item.getType().equals("4")) {
                    helper.setText(R.id.tvTitle, "今日计划消息");
                }
                if (item.getType().equals("5")) {
                    helper.setText(R.id.tvTitle, "电话跟进消息");
                    helper.setText(R.id.item_bt_examine, "添加");
                    type = 2;
                }
                // Both states are set explicitly because row views are reused for other items.
                if (item.getRead().equals("1")) {
                    helper.setVisible(R.id.tv_me_red,true);
                }else {
                    helper.setVisible(R.id.tv_me_red,false);
                }


                // The content is parsed as HTML, so markup in the message shows as formatted text.
                helper.setText(R.id.tvContent, Html.fromHtml(item.getContent()));
                // Shows the characters at indexes 10 through 15 of addtime. addtime must therefore
                // be at least 16 characters long, or substring throws
                // StringIndexOutOfBoundsException.
                helper.setText(R.id.tvTime, item.getAddtime().substring(10, 16));
                // Makes the button a child-click target, so its taps reach the listener registered
                // below rather than acting as a row click.
                helper.addOnClickListener(R.id.item_bt_examine);}
        };
        //chad 1.添加子条目点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_bt_examine:
                        // Both branches take the type and pid from datas at the clicked position.
                        type = datas.get(position).getType().equals("3") ? 1 : 2;
                        switch (type) {
                            case 1:
                                // In the dialog, confirm sends decision "2" and reject sends "3"
                                // for the row's pid. The server reply comes back through
                                // showToastMsg.
                                DialogUtils dialogUtils = new DialogUtils(mContext, "转接申请", null, "同意", "驳回");
                                dialogUtils.show();
                                dialogUtils.setClicklistener(new DialogUtils.ClickListenerInterface() {

                                    @Override
                                    public void doConfirm() {
                                        mPresenter.through(datas.get(position).getPid(), "2");
                                        dialogUtils.dismiss();
                                    }

                                    @Override
                                    public void doCancel() {
                                        mPresenter.through(datas.get(position).getPid(), "3");
                                        dialogUtils.dismiss();
                                    }
                                });
                                break;
                            case 2:
                                // Type "5" rows, and any type other than "3", open CallActivity
                                // with the row's pid.
                                startActivity(CallActivity.createIntent(mContext, datas.get(position).getPid(), null, null, "1","","",""));
                                break;
                        }

                }
            }
        });

        adapter.openLoadAnimation();
        // Binds load-more to recyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CautionActivity.class);
    }

    @Override
    public Context createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * A null page only stops paging. Page 1 replaces the adapter data and clears datas; later
     * pages are appended to both. A page with fewer than 10 items is taken as the last one. For
     * example, 7 items calls loadMoreEnd, while 10 items calls loadMoreComplete so the next scroll
     * can ask for the following page.
     */
    @Override
    public void setAppMsgData(int page, ArrayList<AppmsgBean> bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        appmsgBeans = bean;

        if (bean == null) {
            adapter.loadMoreEnd();
        } else {
            if (page == 1) {
                datas.clear();
                adapter.setNewData(bean);
            } else {
                adapter.addData(bean);
            }
            // This is appended after the adapter update so datas stays aligned with adapter
            // positions.
            datas.addAll(bean);

            if (bean.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void showToastMsg(String msg) {
        // Every reply, "ok" or not, is shown as a toast as it stands.
        if (msg.equals("ok")) {
            showToast(msg);
        } else {
            showToast(msg);
        }
        // After a transfer decision, page 1 is requested again so the list shows the new state.
        mPresenter.getFirstPage();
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
