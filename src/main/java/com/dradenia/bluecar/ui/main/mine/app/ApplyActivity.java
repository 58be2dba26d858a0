/*
 * Shows a paged list of application records with pull-to-refresh and load-more at the list end,
 * and opens the client list from the apply button. The presenter fetches pages and answers through
 * setListData, setEmpty or showDataException. Each of these stops the refresh spinner and tells
 * the adapter whether another page may follow. A pull, a return to the screen and a refresh all
 * ask for page 1, while reaching the list end asks for the next page.
 */
package com.dradenia.bluecar.ui.main.mine.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.ApplicationBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.mine.client.ClientListActivity;

import java.util.ArrayList;

public class ApplyActivity extends BaseActivity<ApplyPresenter, ApplyModel> implements ApplyContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ToolBarBackButton2)
    ImageView ToolBarBackButton2;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<ApplicationBean, BaseViewHolder> mApplicationAdapter;

    /**
     * Running copy of every row received: cleared when page 1 arrives and extended by each
     * non-null page, in step with the adapter's rows.
     */
    ArrayList<ApplicationBean> mApplicationBean = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Turns the spinner on before any data exists; the first presenter callback turns it off.
        initRefreshLayout();
        initAdapter();
    }

    private void initAdapter() {

        mApplicationAdapter = new BaseQuickAdapter<ApplicationBean, BaseViewHolder>(R.layout.item_apply) {
            @Override
            protected void convert(BaseViewHolder helper, ApplicationBean item) {
                // A null photo loads the local logo with one placeholder, otherwise the photo URL
                // with another; with memory and disk caching off, every bind fetches the image
                // again.
                GlideApp.with(mContext)
                        .load(item.getPhoto() == null ? R.drawable.logo : item.getPhoto())
                        .placeholder(item.getPhoto() == null ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(0.5f)
                        .priority(Priority.LOW).dontAnimate()
                        .into((ImageView) helper.getView(R.id.touxiang));
                helper.setText(R.id.tvName, item.getName() != null && !item.getName().equals("") ? item.getName() : "未知姓名");
                // "1".equals(...) also copes with a null sex, which falls to the second label.
                helper.setText(R.id.tvSex, "1".equals(item.getSex()) ? "先生" : "女士");
                helper.setText(R.id.tvPhone, item.getPhone() == null || item.getPhone().equals("") ? "未知电话" : item.getPhone());
                helper.setText(R.id.tvCheXing, item.getIntention_cartype() == null || item.getIntention_cartype().equals("") ? "未知车型" : item.getIntention_cartype());
                // A String switch throws NullPointerException on null, so initImageViewLevel needs
                // a non-null value from justValue.
                initImageViewLevel(helper, RxJustDataManager.getInstance().justValue(item.getType()));

            }

            // Only "1", "2" and "3" set an icon. Any other value clears the icon.
            private void initImageViewLevel(BaseViewHolder helper, String item) {
                switch (item) {
                    case "1":
                        helper.setImageResource(R.id.ivApproval, R.drawable.shen_pi);
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivApproval, R.drawable.approval);
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivApproval, R.drawable.ite_bohui);
                        break;
                    default:
                        helper.setImageDrawable(R.id.ivApproval, null);
                        break;
                }
            }
        };

        mApplicationAdapter.openLoadAnimation();
        // Tying the listener to recyclerView makes the adapter call onLoadMoreRequested once the
        // last row scrolls into view.
        mApplicationAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mApplicationAdapter);
        recyclerView.setFocusable(false);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * @param context
     * @return 返回一个启动本类的 Intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ApplyActivity.class);
    }


    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton2, aVoid -> finish());
        subscribeClick(tvApply, aVoid ->
                startActivity(ClientListActivity.createIntent(mContext))
        );
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Null responses only end load-more and leave the shown rows alone. Page 1 replaces the rows;
     * later pages append. The page size is 10, the same as in ApplyModel, so 7 rows mean the last
     * page and call loadMoreEnd, while exactly 10 call loadMoreComplete so another page can be
     * requested.
     */
    @Override
    public void setListData(int page, ArrayList<ApplicationBean> responses) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (responses == null) {
            mApplicationAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                mApplicationBean.clear();
                mApplicationAdapter.setNewData(responses);
            } else {
                mApplicationAdapter.addData(responses);
            }
            mApplicationBean.addAll(responses);
            if (responses.size() < 10) {
                mApplicationAdapter.loadMoreEnd();
            } else {
                mApplicationAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        mApplicationAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String message) {
        // After the base class handles the message, load-more ends too, so a failed page is not
        // retried by scrolling; a pull or a return to the screen starts again at page 1.
        super.showDataException(message);
        mSwipeRefreshLayout.setRefreshing(false);
        mApplicationAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // The presenter resets its page counter to 1 before sending the request.
        mPresenter.getFirstPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter moves its page counter on by one and asks for that page.
        mPresenter.getNextPage();
    }

    /**
     * Coming back to this screen, for example from ClientListActivity, requests page 1 again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getFirstPage();
    }
}
