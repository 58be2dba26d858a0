/*
 * Shows a paged list of follow-up entries that can be pulled to refresh. A swipe refresh asks the
 * presenter for page one, reaching the end of the list asks for the next page, and the presenter
 * answers through showDataAllBean, setEmpty or showDataException. Each page both feeds the adapter
 * and is copied into dataAllBeans, which the click handler reads by position, so the two lists
 * must always change together. Rows are styled by follow-up type, status and customer level.
 * Status "1" greys a row out and disables it, while "0" and "2" let the row expand to show its
 * strategy text.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.DataAllBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.FollowUpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:今日待办
 */

public class DueTodayFragment extends BaseFragment<DueTodayPresenter, DueTodayModel> implements DueTodayContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Header with the "合计 N 人" total from the latest result; it is hidden when a result is null or
     * the first page comes back empty.
     */
    @BindView(R.id.measurement_head_people)
    TextView measurementHeadPeople;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter<DataAllBean.ResultBean.ListBean, BaseViewHolder> mDataAllAdapter;
    /**
     * Copy of the adapter's rows, in the same order, used by the child-click handler to look up
     * ids by position; it is cleared on page one and appended to on every page.
     */
    private List<DataAllBean.ResultBean.ListBean> dataAllBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frament_duetoday;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initSwipeRefreshLayout();//initview
        initDueTodayAdapter();//initadapter
    }

    private void initSwipeRefreshLayout() {
        // The spinner starts on, so the first load is treated like a refresh: an empty first
        // answer reaches the clearing branch in setEmpty, and every callback turns the spinner
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initDueTodayAdapter() {
        mDataAllAdapter = new BaseQuickAdapter<DataAllBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_frament_duetoday) {
            @Override
            protected void convert(BaseViewHolder helper, DataAllBean.ResultBean.ListBean item) {

                // The tvGuWenName view is shown only when the logged-in user's job code is "1";
                // its text is filled either way.
                if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                    helper.setVisible(R.id.tvGuWenName, true);
                } else {
                    helper.setVisible(R.id.tvGuWenName, false);
                }
                helper.setText(R.id.tvGuWenName, TextUtils.isEmpty(item.getMembers_name()) ? "" : item.getMembers_name());
                //微信邀约显示微信的图片
                helper.setImageDrawable(R.id.iv_weixin_log,
                        item.getF_type().equals("1") ?
                                getActivity().getResources().getDrawable(R.drawable.call_log) :
                                getActivity().getResources().getDrawable(R.drawable.item_weixin_log));
                //跟进图片下面的字
                helper.setText(R.id.tv_weixin_genjin, item.getF_type().equals("1") ? "电话跟进" : "微信跟进");
                //如果其中一个显示另外一个就隐藏
                helper.getView(R.id.iv_item_call_log).setVisibility(item.getF_type().equals("1") ? View.VISIBLE : View.GONE);
                // Only an f_type of exactly "1" or "2" shows one of these two small icons, and any
                // other value hides both, while the large icon and label above use the WeChat
                // choice for every value except "1".
                helper.getView(R.id.iv_item_call_weixin_log).setVisibility(item.getF_type().equals("2") ? View.VISIBLE : View.GONE);

                //头像
                GlideApp.with(mContext)
                        .load(item.getPhoto())
                        .placeholder(item.getSex().equals("1") ? R.mipmap.touxiang1 : R.mipmap.touxiang2)
                        .skipMemoryCache(true) //跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //禁用磁盘缓存的功能
                        .priority(Priority.LOW) //加载的优先级
                        .dontAnimate() //加载的时候不展示动画
                        .into(((ImageView) helper.getView(R.id.my_photo)));
                //字母对应的颜色
                if (item.getLevel() != null && !item.getLevel().equals("")) {
                    // The raw level goes through justValue and the returned code is matched in
                    // initEvent; an empty or null level shows the fixed text below instead of a
                    // letter.
                    initEvent(helper, RxJustDataManager.getInstance().justValue(item.getLevel()));
                } else {
                    helper.setText(R.id.tv_item_h, "位置客户级别");
                }
                //邀约时间
                helper.setText(R.id.tv_time, item.getF_addtime().substring(0, 10));
                //开始时间
                helper.setText(R.id.tv_item_time, item.getF_time().substring(10, 16));
                //姓名
                helper.setText(R.id.tv_item_name, item.getName().equals("") ? "未知姓名" : item.getName());
                //手机
                helper.setText(R.id.tv_item_tel, item.getPhone().equals("") ? "未知电话" : item.getPhone());
                //意向车型
                helper.setText(R.id.tv_item_car, item.getIntention_cartype().equals("") ? "暂无车辆信息" : item.getIntention_cartype());
                // Registers list_item for the child-click listener set after the adapter is built,
                // which opens FollowUpActivity.
                helper.addOnClickListener(R.id.list_item);
                // Status "1" marks a finished follow-up, so its row cannot be tapped open; the
                // switch below applies the same rule again for that status.
                helper.getView(R.id.list_item).setEnabled(item.getF_status().equals("1") ? false : true);
                //先生女士
                helper.setText(R.id.tv_item_gender, item.getSex().equals("1") ? "先生" : "女士");
                //来源
                helper.setText(R.id.tv_item_zd, item.getSource());

                // Holders are recycled, so a row may arrive disabled or with greyed icons left by
                // an earlier status "1" row. The plan area is re-enabled and restoreImage puts
                // back each icon's first-seen drawable before the switch applies this row's look.
                helper.getView(R.id.rl_itm_follow_up_plan).setEnabled(true);
                restoreImage(helper, R.id.iv_item_call_log);
                restoreImage(helper, R.id.iv_item_call_weixin_log);
                restoreImage(helper, R.id.iv_mobile);
                switch (item.getF_status()) {
                    // Finished rows get grey icon variants, a disabled plan area and the iv_over
                    // mark.
                    case "1":
                        //跟进完成要置灰
                        helper.getView(R.id.list_item).setEnabled(false);
                        helper.getView(R.id.rl_itm_follow_up_plan).setEnabled(false);
                        //颜色置灰
                        helper.setImageResource(R.id.iv_weixin_log, R.drawable.item_weixin2_log);
                        helper.setImageResource(R.id.iv_item_call_log, R.drawable.item_call2_log);
                        helper.setImageResource(R.id.iv_item_call_weixin_log, R.drawable.item_cal2l_weixin_log);
                        helper.setImageResource(R.id.iv_mobile, R.drawable.item_mobile2_log);
                        helper.setVisible(R.id.iv_over, true);
                        break;
                    case "0":
                        // Tapping the plan area expands the row: it shows item_ll_genjin, hides
                        // item_ll_time and the plan area itself, and fills the strategy texts,
                        // using placeholders when those fields are null.
                        helper.getView(R.id.rl_itm_follow_up_plan).setOnClickListener(v -> {
                            helper.getView(R.id.item_ll_genjin).setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_ll_time).setVisibility(View.GONE);

                            helper.getView(R.id.rl_itm_follow_up_plan).setVisibility(View.GONE);
                            helper.setText(R.id.tv_ft_content, item.getF_ftcontent() == null ? "暂无策略" : item.getF_ftcontent());
                            helper.setText(R.id.et_intentional_vehicle, item.getF_content() == null ? "暂无跟进策略内容" : item.getF_content());
                            helper.setText(R.id.item_tv_time, item.getF_addtime());
                        });
                        // Collapsing shows the plan area again and hides the details; item_ll_time
                        // is not shown again here.
                        helper.getView(R.id.rl_itm_follow_up_plan1).setOnClickListener(v -> {
                            helper.getView(R.id.rl_itm_follow_up_plan).setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_ll_genjin).setVisibility(View.GONE);
                        });
                        helper.setVisible(R.id.iv_over, false);
                        break;
                    // Status "2" sets up the same expand and collapse handlers as "0".
                    case "2":
                        helper.getView(R.id.rl_itm_follow_up_plan).setOnClickListener(v -> {
                            helper.getView(R.id.item_ll_genjin).setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_ll_time).setVisibility(View.GONE);

                            helper.getView(R.id.rl_itm_follow_up_plan).setVisibility(View.GONE);
                            helper.setText(R.id.tv_ft_content, item.getF_ftcontent() == null ? "暂无策略" : item.getF_ftcontent());
                            helper.setText(R.id.et_intentional_vehicle, item.getF_content() == null ? "暂无跟进策略内容" : item.getF_content());
                            helper.setText(R.id.item_tv_time, item.getF_addtime());
                        });
                        helper.getView(R.id.rl_itm_follow_up_plan1).setOnClickListener(v -> {
                            helper.getView(R.id.rl_itm_follow_up_plan).setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_ll_genjin).setVisibility(View.GONE);
                        });

                        helper.setVisible(R.id.iv_over, false);
                        break;
                }

            }

            // On the first bind of a view, its current drawable is stored in a tag keyed by the
            // view id. Later binds put that drawable back. Because this runs before the status
            // switch, the stored drawable is the one from the layout, not a grey variant.
            private void restoreImage(BaseViewHolder helper, int viewId) {
                ImageView view = helper.getView(viewId);
                if (view.getTag(viewId) == null) {
                    view.setTag(viewId, view.getDrawable());
                } else {
                    view.setImageDrawable((Drawable) view.getTag(viewId));
                }
            }

            // Maps a level code to a letter and colour for both the text and the side bar. Codes
            // "1" to "5" become N, H, A, B and C, each with its own colour. Codes "O", "D", "F"
            // and "OD" show themselves in the same colour as "5".
            private void initEvent(BaseViewHolder helper, String data) {
                switch (data) {
                    case "1":
                        helper.setText(R.id.tv_item_h, "N");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#E06E73"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#E06E73"));
                        break;
                    case "2":
                        helper.setText(R.id.tv_item_h, "H");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#EA3A3A"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#EA3A3A"));
                        break;
                    case "3":
                        helper.setText(R.id.tv_item_h, "A");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#F2973F"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#F2973F"));
                        break;
                    case "4":
                        helper.setText(R.id.tv_item_h, "B");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#EB7EF4"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#EB7EF4"));
                        break;
                    case "5":
                        helper.setText(R.id.tv_item_h, "C");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "O":
                        helper.setText(R.id.tv_item_h, "O");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "D":
                        helper.setText(R.id.tv_item_h, "D");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "F":
                        helper.setText(R.id.tv_item_h, "F");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                    case "OD":
                        helper.setText(R.id.tv_item_h, "OD");
                        helper.setTextColor(R.id.tv_item_h, Color.parseColor("#7AB0FA"));
                        helper.getView(R.id.tv_item_view).setBackgroundColor(Color.parseColor("#7AB0FA"));
                        break;
                }

            }
        };
        // Reads dataAllBeans at the adapter position and passes the client id, f_id, photo and the
        // "今日" label to FollowUpActivity, which only works while the copy matches the adapter's
        // order.
        mDataAllAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list_item:
                    startActivity(FollowUpActivity.createIntent(mContext,
                            dataAllBeans.get(position).getClient_id(),
                            dataAllBeans.get(position).getF_id(), dataAllBeans.get(position).getPhoto(), "今日"));
                    break;
            }
        });
        mDataAllAdapter.openLoadAnimation();
        // Reaching the end of this RecyclerView calls onLoadMoreRequested.
        mDataAllAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mDataAllAdapter);
        recyclerView.setFocusable(false);
    }

    public static DueTodayFragment newInstance() {
        return new DueTodayFragment();
    }

    @Override
    public void showDataAllBean(int page, DataAllBean.ResultBean dataAllBean) {
        // Every result stops the refresh spinner first.
        mSwipeRefreshLayout.setRefreshing(false);

        // A null result ends paging and hides the total header; the rows already shown stay.
        if (dataAllBean == null) {
            mDataAllAdapter.loadMoreEnd();
            measurementHeadPeople.setVisibility(View.GONE);
        } else {
            measurementHeadPeople.setVisibility(View.VISIBLE);
            measurementHeadPeople.setText("合计" + dataAllBean.getCounts() + " 人");
            // Page one replaces both the adapter rows and the copy, and later pages append to
            // both, which keeps the positions aligned.
            if (page == 1) {
                dataAllBeans.clear();
                mDataAllAdapter.setNewData(dataAllBean.getList());
            } else {
                mDataAllAdapter.addData(dataAllBean.getList());
            }
            dataAllBeans.addAll(dataAllBean.getList());
            // A page of 10 or fewer rows counts as the last page. loadMoreEnd stops further
            // requests, while a larger page calls loadMoreComplete so the next scroll to the end
            // asks for another page. For example, a page of 8 rows ends paging.
            if (dataAllBean.getList().size() <= 10) {
                mDataAllAdapter.loadMoreEnd();
            } else {
                mDataAllAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setEmpty() {
        // isRefreshing separates an empty first page (the initial load or a pull to refresh) from
        // an empty later page. Only the first case clears the rows and the header; an empty later
        // page keeps the rows and just ends paging.
        if (mSwipeRefreshLayout.isRefreshing()) {
            dataAllBeans.clear();
            mDataAllAdapter.setNewData(null);
            measurementHeadPeople.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mDataAllAdapter.loadMoreEnd();
    }

    @Override
    public void showDataException(String msg) {
        // loadMoreFail leaves the footer open to a retry. The presenter has already moved its
        // counter back, so a retry asks for the same page again.
        super.showDataException(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mDataAllAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNextPage();

    }

    @Override
    public void onRefresh() {
        mPresenter.getFirstPage();
    }

}
