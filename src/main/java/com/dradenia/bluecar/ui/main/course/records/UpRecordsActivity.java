/*
 * Lists one customer's follow-up records, and each outer row holds a nested list of its entries.
 * The client id and follow-up id come from the intent extras that createIntent writes. initView
 * passes them to the presenter's details request and then builds the adapters. The presenter
 * answers through showFollowupDetailData, which stores the list and shows it, or through setEmpty,
 * which swaps in the empty view. Tapping a row or its editor icon looks the record up in the
 * stored list and opens a phone, WeChat or store-visit detail screen.
 */
package com.dradenia.bluecar.ui.main.course.records;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.CustomerToToreActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;

import java.util.List;

public class UpRecordsActivity extends BaseActivity<UpRecordsPresenter, UpRecordsModel> implements UpRecordsContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;

    /**
     * Inflated against the RecyclerView's parent for layout params but not attached; it is handed
     * to the adapter only in setEmpty.
     */
    private View notDataView;
    private BaseQuickAdapter<FollowupDetailBean.ListBean, BaseViewHolder> mFollowupDetailAdapter;

    private String mClientId;
    private String mFId;
    /**
     * Converts the raw type and result fields into the Integer and String that the row switches
     * compare.
     */
    private RxJustDataManager rxJustDataManager = new RxJustDataManager();

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_records;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // showFollowupDetailData writes to mFollowupDetailAdapter, so a response handled before
        // initAdapter returns would find the adapter still null.
        initPresenter();
        initAdapter();

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton,aVoid -> {
            finish();
        });
    }

    /**
     * Holds the same list last passed to showFollowupDetailData; the click handler indexes it by
     * adapter position, so it must mirror the adapter's data.
     */
    private List<FollowupDetailBean.ListBean> followupDetailBeanAlls;




    private void initAdapter() {
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        // For each outer row with data, binds a fresh inner adapter over that record's data
        // entries.
        mFollowupDetailAdapter = new BaseQuickAdapter<FollowupDetailBean.ListBean, BaseViewHolder>(R.layout.item_customer_to_tore_recyclerview) {
            @Override
            protected void convert(BaseViewHolder helper, FollowupDetailBean.ListBean item) {
                if (item.getData() != null) {
                    BaseQuickAdapter<FollowupDetailBean.ListBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<FollowupDetailBean.ListBean.DataBean, BaseViewHolder>(R.layout.item_customer_to_tore) {
                        @Override
                        protected void convert(BaseViewHolder helper, FollowupDetailBean.ListBean.DataBean item) {
                            // The time string must be at least 19 characters long. Characters 2–3
                            // fill the year cell, 5–6 plus 月 fill the month cell, and 10–18 fill
                            // the time cell. A shorter string makes substring throw.
                            helper.setText(R.id.tv_item_year, item.getTime() == null ? "未知" : item.getTime().substring(2, 4));
                            helper.setText(R.id.tv_item_time, item.getTime() == null ? "" : item.getTime().substring(5, 7) + "月");
                            helper.setText(R.id.tv_item_month, item.getTime() == null ? "" : item.getTime().substring(10, 19));
                            // initText unboxes the converted type, so a null conversion throws;
                            // types other than 1–3 leave the title unchanged.
                            initText(helper, rxJustDataManager.just(item.getAll_type()));
                            // Nested entries never show the edit icon.
                            helper.setVisible(R.id.iv_editor, false);
                            helper.setText(R.id.tv_year2, item.getTime() == null ? "未知到店时间" : item.getTime());
                            // A null result shows the unknown-level string. Otherwise the
                            // converted value 1–4 picks undecided, order, turned car or turned
                            // defeat, and any other value leaves the text unchanged.
                            if (item.getResult() == null) {
                                helper.setText(R.id.tv_follow_up, R.string.followup_text_level_unknown);
                            } else {
                                String s = rxJustDataManager.justValue(item.getResult());

                                initTextViewResult(helper, s);
                            }
                            // Level codes "1" to "5" map to N, H, A, B and C, and the letters O, D
                            // and F map to their own strings. A null or empty level shows 未知, and
                            // any other code leaves the text unchanged.
                            if (item.getLevel() != null && !item.getLevel().equals("")) {
                                switch (item.getLevel()) {
                                    case "1":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_N);
                                        break;
                                    case "2":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_H);
                                        break;
                                    case "3":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_A);
                                        break;
                                    case "4":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_B);
                                        break;
                                    case "5":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_C);
                                        break;
                                    case "O":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_O);
                                        break;
                                    case "D":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_D);
                                        break;
                                    case "F":
                                        helper.setText(R.id.tv_levels, R.string.followup_text_level_F);
                                        break;
                                }
                            } else {
                                helper.setText(R.id.tv_levels, "未知");

                            }

                        }


                        private void initText(BaseViewHolder helper, Integer i) {
                            switch (i) {
                                case 1:
                                    helper.setText(R.id.tv_title, "电话跟进");
                                    break;
                                case 2:
                                    helper.setText(R.id.tv_title, "微信跟进");
                                    break;
                                case 3:

                                    helper.setText(R.id.tv_title, "到店跟进");
                                    break;
                            }

                        }


                    };
                    // Each bind sets a new layout manager and adapter on the row's inner
                    // RecyclerView, so a recycled row never keeps the previous record's entries.
                    RecyclerView itemRecycler = helper.getView(R.id.recyclerViews);
                    itemRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    itemRecycler.setAdapter(adapter);
                    // Keeps the nested list from taking focus inside the outer list.
                    itemRecycler.setFocusable(false);
                    adapter.addData(item.getData());

                }
                //item的点击事件
                helper.addOnClickListener(R.id.list);
                helper.addOnClickListener(R.id.iv_editor);

            }

            private void initTextViewResult(BaseViewHolder helper, String s) {
                switch (s) {
                    case "1":
                        helper.setText(R.id.tv_follow_up, R.string.customer_undecided);
                        break;
                    case "2":
                        helper.setText(R.id.tv_follow_up, R.string.customer_order);
                        break;
                    case "3":
                        helper.setText(R.id.tv_follow_up, R.string.customer_turn_car);
                        break;
                    case "4":
                        helper.setText(R.id.tv_follow_up, R.string.customer_turn_defeat);
                        break;

                }


            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mFollowupDetailAdapter);
        // A tap on a record opens it read-only (type "0"): a store visit, a WeChat or a phone follow-up.
        mFollowupDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FollowupDetailBean.ListBean item = followupDetailBeanAlls.get(position);
            if (item.getData() == null) {
                return;
            }
            // Only all_type 3 and 2 are matched, so every other value, including 1, opens the call
            // screen. The store-visit screen takes the record's own client id, while the other two
            // take mClientId and pass the mode "updata".
            if (item.getData().getAll_type() == 3) {
                startActivity(CustomerToToreActivity.createIntent(mContext, item.getData().getId(), item.getData().getF_id(), item.getFr_clientid(), "0", item.getFr_postil(), item.getFr_postil_time()));
            } else if (item.getData().getAll_type() == 2) {
                startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(), item.getFr_postil_time()));
            } else {
                startActivity(CallActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(), item.getFr_postil_time()));
            }
        });
        //默认new Data为全部Data
        mFollowupDetailAdapter.setNewData(followupDetailBeanAlls);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These extra keys must match the ones read in parseIntentData.
     */
    public static Intent createIntent(Context context, @NonNull String clientId, @NonNull String fId) {
        return new Intent(context, UpRecordsActivity.class).putExtra("client_id", clientId)
                .putExtra("f_id", fId);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        // getStringExtra yields null for a missing extra, and that null is then passed as-is to
        // the details request.
        mClientId = intent.getStringExtra("client_id");
        mFId = intent.getStringExtra("f_id");
    }


    @Override
    public void setEmpty() {
        // The empty view is set before the data is cleared so the emptied list shows it;
        // followupDetailBeanAlls keeps its previous value.
        mFollowupDetailAdapter.setEmptyView(notDataView);
        mFollowupDetailAdapter.setNewData(null);
    }

    @Override
    public void showFollowupDetailData(List<FollowupDetailBean.ListBean> followupDetailBean) {
        // A null list is ignored, so the current rows and the stored list stay as they were.
        if (followupDetailBean != null) {
            followupDetailBeanAlls = followupDetailBean;
            mFollowupDetailAdapter.setNewData(followupDetailBean);
        }
    }

    private void initPresenter() {
        //客户跟进的详情
        mPresenter.details(mClientId, mFId);
    }

}
