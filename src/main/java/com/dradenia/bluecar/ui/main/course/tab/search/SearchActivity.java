/*
 * Searches the user's client list by keyword and a type filter, and shows paged results with
 * pull-to-refresh and load-more. The keyboard search key, the search icon and the filter popup
 * call the presenter's setkeyword. Refresh and load-more call getFirstPage and getNextPage, which
 * reuse the last keyword and type. Results arrive through setData, which fills the adapter and the
 * beanList mirror. Ticked client ids collect in list, and the button joins them for
 * CareOfActivity.
 */
package com.dradenia.bluecar.ui.main.course.tab.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.MineApplicationBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.care.CareOfActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnZhuanJiao)
    Button btnZhuanJiao;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Mirror of the adapter's rows in the same order, used to find the client at a clicked
     * position. It is cleared on page 1 and appended on every page.
     */
    List<MineApplicationBean.ResultBean> beanList = new ArrayList<>();
    private BaseQuickAdapter<MineApplicationBean.ResultBean, BaseViewHolder> mMineApplicatAdapter;
    /**
     * Filter code last picked in the popup ("1", "2" or "3"). It stays empty until one is picked
     * and is sent with each keyword search.
     */
    private String type = "";
    /**
     * Client ids of ticked rows, in tick order. It is cleared when page 1 loads.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Comma-joined form of list, rebuilt on each button tap.
     */
    private String cliendId = "";

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    public Context getContext() {
        return SearchActivity.this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kehu_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout();
        initAdapter();

    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(tvCancel, o -> finish());
        // With text present, the keyboard action starts a search and returns false, so the action
        // is not marked as handled. With no text, it clears the field and returns true to consume
        // the action.
        etSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (etSearch.getText().length() != 0) {
                mPresenter.setkeyword(etSearch.getText().toString(), type);
                return false;
            } else {
                etSearch.setText("");
                return true;
            }
        });
        // The icon swaps in the listener that asks for text, then runs it as the keyboard's search key does.
        subscribeClick(ivSearch, o -> {
            etSearch.setOnEditorActionListener((v1, actionId, event) -> {
                if (etSearch.getText().length() != 0) {
                    mPresenter.setkeyword(etSearch.getText().toString(), type);
                    return false;
                } else {
                    showToast("请填写搜索内容");
                    return true;
                }
            });
            etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });

        // Joins the ticked ids by prefixing each with a comma and then dropping the first
        // character, so ids a and b give ",a,b" and then "a,b". With nothing ticked, the empty
        // string is passed.
        subscribeClick(btnZhuanJiao, o -> {
            cliendId = "";
            for (String s : list) {
                cliendId += ("," + s);
            }
            if (cliendId.length() > 0) {
                cliendId = cliendId.substring(1, cliendId.length());
            }
            startActivity(CareOfActivity.createIntent(mContext, cliendId));
        });

        subscribeClick(tvAll, o -> {

            // Builds a fresh focusable popup on each tap and dims the activity window to half
            // opacity until the popup is dismissed.
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_zhuan_jiao, null, false);
            // This local tvAll is the popup's own view and hides the field of the same name inside
            // this lambda.
            TextView tvAll = $(view, R.id.tvAll);
            TextView tvZhanBai = $(view, R.id.tvZhanBai);
            TextView tvIntention = $(view, R.id.tvIntention);
            PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setTouchable(true);
            window.showAsDropDown(toolbar, 0, 0, 5);
            backgroundAlpha(0.5f);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // Each option stores its type code for later searches, reruns the search only when the
            // field has text, and closes the popup.
            subscribeClick(tvAll, o1 -> {
                type = "1";
                if (etSearch.getText().length() != 0)
                    mPresenter.setkeyword(etSearch.getText().toString(), "1");
                window.dismiss();
            });
            subscribeClick(tvZhanBai, o1 -> {
                type = "2";
                if (etSearch.getText().length() != 0)
                    mPresenter.setkeyword(etSearch.getText().toString(), "2");
                window.dismiss();
            });
            subscribeClick(tvIntention, o1 -> {
                type = "3";
                if (etSearch.getText().length() != 0)
                    mPresenter.setkeyword(etSearch.getText().toString(), "3");
                window.dismiss();
            });
        });
    }

    private void initAdapter() {
        mMineApplicatAdapter = new BaseQuickAdapter<MineApplicationBean.ResultBean, BaseViewHolder>(R.layout.item_baoke) {
            @Override
            protected void convert(BaseViewHolder helper, MineApplicationBean.ResultBean item) {
                // Every row shows its checkbox, and the checked state is read from the item so
                // that recycled views show the right tick.
                helper.setVisible(R.id.checkbox, true);
                GlideApp.with(mContext).load(item.getPhoto())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.my_photo));
                helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                helper.setText(R.id.tv_item_car, item.getIntention_cartype());
                helper.setText(R.id.tv_time, item.getAddtime());
                helper.setText(R.id.tv_item_zd, item.getSource());
                // Registers the row for the item-child listener set below, which is attached only
                // when the job is "1".
                helper.addOnClickListener(R.id.list);
                ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isSelect());
                helper.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the item's flag and redraws before updating list, so the id list
                        // follows the flag: a tick adds the id, and an untick removes every copy
                        // of it.
                        item.setSelect(item.isSelect() ? false : true);
                        notifyDataSetChanged();
                        if (item.isSelect()) {
                            list.add(item.getClient_id());

                        } else {
                            //当删除时必须该下标开始，每次遇见相同元素删除即可向前迈进，不然删除不了
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (list.get(i).equals(item.getClient_id())) {

                                    list.remove(i);
                                }
                            }
                        }
                    }
                });
            }
        };


        // Only a login whose job is "1" can tap a row to open CareOfActivity with that single
        // client id. The position indexes beanList, which matches the adapter order.
        switch (LocalDataManager.getInstance().getLoginInfo().getJob()) {
            case "1":
                mMineApplicatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    startActivity(CareOfActivity.createIntent(mContext, beanList.get(position).getClient_id()));
                });
                break;
        }

        mMineApplicatAdapter.openLoadAnimation();
        mMineApplicatAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mMineApplicatAdapter);
        recyclerView.setFocusable(false);
    }

    @Override
    public void setData(int page, MineApplicationBean mineApplicationBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null bean only stops load-more. The presenter sends null after a failed request, and
        // the spinner has already been stopped above.
        if (mineApplicationBean == null) {
            mMineApplicatAdapter.loadMoreEnd();
        } else {
            // Page 1 drops both the row mirror and the ticked ids, because the new rows replace
            // the ones that were ticked.
            if (page == 1) {
                beanList.clear();
                list.clear();
                mMineApplicatAdapter.setNewData(mineApplicationBean.getResult());
            } else {
                mMineApplicatAdapter.addData(mineApplicationBean.getResult());
            }
            beanList.addAll(mineApplicationBean.getResult());
            // The model sets a page size of 10, so fewer than 10 rows means this is the last page.
            // For example, 6 rows ends load-more, while 10 rows leaves it open.
            if (mineApplicationBean.getResult().size() < 10) {
                mMineApplicatAdapter.loadMoreEnd();
            } else
                mMineApplicatAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();
    }

    @Override
    public void onRefresh() {
        mPresenter.getFirstPage();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 dims it behind the popup, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
