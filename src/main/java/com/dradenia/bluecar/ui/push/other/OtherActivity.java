/*
 * Shows a refreshable list of entries fetched through OtherPresenter. The user can add an entry
 * from a footer text field, delete one through a confirm dialog after a long press, or pick one
 * with a tap. A tap sends the entry's ct_id with the client_id from the launching intent and the
 * stored token, and an "ok" reply opens MainActivity and closes this screen. Add and delete
 * replies call mPresenter.onStart(), which reloads the list and returns through setListData. Click
 * handlers look up entries by adapter position in resultBeanList, so that list must stay in step
 * with the adapter's data.
 */
package com.dradenia.bluecar.ui.push.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.ComeShopBean;
import com.example.peng_library.bean.DelComeShopBean;
import com.example.peng_library.bean.ShopImgBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.widget.DialogUtils;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherActivity extends BaseActivity<OtherPresenter, OtherModel>
        implements OtherContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseQuickAdapter<ComeShopBean.ResultBean, BaseViewHolder> mComeShopAdapter;

    /**
     * Holds the same list object that setListData last gave the adapter; click and long-click
     * handlers index it by adapter position, so it must not change apart from the adapter.
     */
    List<ComeShopBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Read in parseIntentData from the "client_id" extra that createIntent sets; it is null if the
     * activity was started without that extra.
     */
    private String mClientId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Turns the spinner on before the first load; setListData turns it off when a reply
        // arrives.
        initRefreshLayout();
        initAdapter();
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mClientId = intent.getStringExtra("client_id");
    }

    private void initAdapter() {
        mComeShopAdapter = new BaseQuickAdapter<ComeShopBean.ResultBean, BaseViewHolder>(R.layout.item_data) {
            @Override
            protected void convert(BaseViewHolder helper, ComeShopBean.ResultBean item) {
                helper.setText(R.id.tvName, item.getCt_title());
                helper.setVisible(R.id.tvNumber, false);
                helper.addOnClickListener(R.id.list_item);
                helper.addOnLongClickListener(R.id.list_item);

            }
        };
        mComeShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list_item:
                    // Sends the tapped entry's ct_id with the client id and token; the reply
                    // arrives in shouToastShopImg.
                    mPresenter.shop_img(resultBeanList.get(position).getCt_id(), mClientId, MUtils.getToken());
                    break;
            }
        });
        // The footer holds the text field and the add button; it is inflated without a parent, so
        // explicit layout params make it fill the list's width.
        View footerView = this.getLayoutInflater().inflate(R.layout.rv_footer, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        $(footerView, R.id.tv_dd).setOnClickListener(v -> {
            EditText etSearch = $(footerView, R.id.etSearch);
            // Sends the field's raw text, which may be empty; the reply comes back through
            // showToastAddCome.
            mPresenter.add_come_shop(etSearch.getText().toString());
        });

        mComeShopAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list_item:
                    DialogUtils dialog = new DialogUtils(mContext, "类型删除", null, "删除", "取消");
                    dialog.show();
                    dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            // Deletion is requested only on confirm, using the position captured
                            // when the dialog opened; showToastDelCome then reloads the list.
                            mPresenter.del_come_shop(resultBeanList.get(position).getCt_id());
                            dialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                    break;
            }
            // Returns true for every child id, not only list_item, so the long press is always
            // consumed.
            return true;
        });
        mComeShopAdapter.openLoadAnimation();
        mComeShopAdapter.addFooterView(footerView);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mComeShopAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setListData(List<ComeShopBean.ResultBean> comeShopBean) {
        // Stops the spinner on any reply, but a null list leaves the shown rows and resultBeanList
        // unchanged.
        mSwipeRefreshLayout.setRefreshing(false);
        if (comeShopBean != null) {
            resultBeanList = comeShopBean;
            mComeShopAdapter.setNewData(comeShopBean);
        }
    }

    @Override
    public void showToastAddCome(String msg) {
        // Only the exact reply "ok" triggers a reload; msg must be non-null, because equals is
        // called on it.
        if (msg.equals("ok")) {
            mPresenter.onStart();
            showToast(msg);
        } else {
            showToast(msg);
        }

    }

    @Override
    public void showToastDelCome(DelComeShopBean bean) {
        showToast(bean.getResult());
        // Reloads whatever the result text says, so the list is refetched after every delete
        // reply.
        mPresenter.onStart();
    }

    @Override
    public void shouToastShopImg(ShopImgBean bean) {
        // On "ok" the user goes to MainActivity and this screen finishes; otherwise only the
        // result text is shown and the list stays open.
        if (bean.getMsg().equals("ok")) {
            showToast(bean.getResult());
            startActivity(MainActivity.class);
            finish();
        } else {
            showToast(bean.getResult());
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, o -> finish());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the presenter's start path, which refetches the whole list.
        mPresenter.onStart();
    }

    /**
     * The extra key here must match the one read in parseIntentData.
     */
    public static Intent createIntent(Context mContext, String client_id) {
        return new Intent(mContext, OtherActivity.class).putExtra("client_id", client_id);
    }
}
