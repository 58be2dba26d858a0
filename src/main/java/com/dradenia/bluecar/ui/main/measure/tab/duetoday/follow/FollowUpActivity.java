/*
 * Shows one customer's follow-up detail and lets the user start or review phone, WeChat and
 * store-visit follow-ups. The client id, follow-up id and a tab label ("今日" or "全部") arrive as
 * intent extras through createIntent and parseIntentData. initView and onResume pass the two ids
 * to the presenter's details call, and its result comes back through setDataFollowupDetail and is
 * kept in followupDetailBean. That bean fills the header views and feeds the outer list adapter,
 * whose rows each build a nested list and send taps to CallActivity, MicroLetterToFollowUpActivity
 * or CustomerToToreActivity. The call button first asks the presenter for a number through
 * CallMobie; the number arrives via setData and is dialled once the confirm dialog is accepted.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.CallMobieBean;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_mvp_library.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.ment.modify.ModifyActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.CustomerToToreActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata.CustomerDataActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;
import com.dradenia.bluecar.widget.DialogUtils;

/**
 * 跟进页面
 */
public class FollowUpActivity extends BaseActivity<FollowUpPresenter, FollowUpModel> implements FollowContract.View {

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.rl_call_to_follow_up)
    RelativeLayout rlCallToFollowUp;
    @BindView(R.id.tv_item_tel)
    TextView tvItemTel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_customer_data)
    TextView tvCustomerData;
    @BindView(R.id.my_photo)
    SimpleDraweeView myPhoto;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_car)
    TextView tvItemCar;
    @BindView(R.id.tv_item_car1)
    TextView tvItemCar1;
    @BindView(R.id.tv_item_gender)
    TextView tvItemGender;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_micro_letter_to_follow_up)
    RelativeLayout rlMicroLetterToFollowUp;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.rl_appointment)
    RelativeLayout rl_appointment;
    @BindView(R.id.tv_clinch_a_deal_the_index)
    TextView tvClinchADealTheIndex;
    @BindView(R.id.list_item)
    LinearLayout listItem;
    /**
     * Filled by parseIntentData from the "client_id" and "f_id" extras and always sent together to
     * the presenter's details call.
     */
    public String mClientId;
    public String mFid;
    /**
     * Tab label from the "type" extra. The call button and setDataFollowupDetail compare it with
     * "今日" and "全部", so it must be non-null by the time either runs.
     */
    public String type;
    /**
     * Outer list adapter, built once in initFollowUpDetailAdapter; setDataFollowupDetail replaces
     * its whole data set on every details response.
     */
    private BaseQuickAdapter<FollowupDetailBean.ListBean, BaseViewHolder> mFollowUpDetailAdapter;
    public String mPhoto;
    /**
     * Overwritten each time a nested item is bound, so it holds the f_id of whichever nested item
     * was bound last.
     */
    public String F_id;

    /**
     * Latest details response. The click handlers read it, so they depend on setDataFollowupDetail
     * having run at least once.
     */
    private FollowupDetailBean followupDetailBean;
    private RxJustDataManager rxJustDataManager = new RxJustDataManager();
    /**
     * Result of the CallMobie request. It stays null until setData is called, and while it is null
     * the dialog's confirm button does nothing.
     */
    private CallMobieBean callMobieBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_followup;
    }

    /**
     * Sends the first details request and creates the adapter that setDataFollowupDetail later
     * fills.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        initPresenter();
        initFollowUpDetailAdapter();

    }

    private void initPresenter() {
        mPresenter.details(mClientId, mFid);
    }

    /**
     * Reloads the details each time the screen returns to the foreground, so records added or
     * edited in screens opened from here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the first request in initView, this reload is skipped when either id is null or
        // empty.
        if (!TextUtils.isEmpty(mClientId) && !TextUtils.isEmpty(mFid)) {
            mPresenter.details(mClientId, mFid);
        }
    }


    /**
     * Reads the same four keys that createIntent writes; a missing extra leaves its field null.
     */
    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {

        super.parseIntentData(intent, isFromNewIntent);
        mClientId = intent.getStringExtra("client_id");
        mFid = intent.getStringExtra("f_id");
        mPhoto = intent.getStringExtra("photo");
        type = intent.getStringExtra("type");
    }

    /**
     * Click handlers are attached through the base activity's subscribeClick; the back button only
     * finishes the activity.
     */
    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());

        //预约
        subscribeClick(rl_appointment, aVoid ->
        {
            // Login job "1" is the code this file's comments mark as supervisor; such users get a
            // toast instead of the booking screen.
            if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {
                showToast("主管不需要跟进");
            } else {
                // Opens ModifyActivity with "3", null, the loaded detail bean and the client id.
                startActivity(ModifyActivity.creartIntent(getContext(), "3", null, followupDetailBean, mClientId));
            }
        });

        //微信
        subscribeClick(rlMicroLetterToFollowUp, aVoid ->
        {
            if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {
                showToast("主管不需要跟进");
            } else {
                // Starts a new WeChat follow-up with flag "1". The follow-up id here comes from
                // the loaded bean, not from mFid.
                startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, followupDetailBean.getF_id(), null, mClientId, "1", "", "", ""));
            }
        });

        //打电话
        subscribeClick(rlCallToFollowUp, aVoid ->
        {
            // Only jobs "1" and "3" are handled; any other job code makes the call button do
            // nothing.
            switch (LocalDataManager.getInstance().getLoginInfo().getJob()) {
                case "1":   //主管
                    showToast("主管不需要跟进");
                    break;
                case "3":
                    // Within job "3" only the "今日" and "全部" labels act. Both follow the same
                    // status branches and differ only in the flag given to CallActivity: "1" for
                    // today and "0" for all.
                    switch (type) {
                        case "今日":      //今天
                            // Status "0" means a new call starts here. The presenter is asked for
                            // the number to dial, and a confirm dialog shows the customer's name
                            // and phone, or "暂无电话" when the phone is an empty string.
                            if (followupDetailBean.getF_status().equals("0")) {
                                //调用客户打次电话接口
                                mPresenter.CallMobie(LocalDataManager.getInstance().getLoginInfo().getPhone(), followupDetailBean.getPhone(), mFid, "", "");
                                DialogUtils dialog = new DialogUtils(mContext, followupDetailBean.getName(), followupDetailBean.getPhone().equals("") ? "暂无电话" : followupDetailBean.getPhone(), "确认", "取消");
                                dialog.show();
                                // The listener is attached after show(). Confirm dials and then
                                // dismisses; cancel only dismisses.
                                dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
                                    @Override
                                    public void doConfirm() {
                                        // The number comes from the CallMobie response, not from
                                        // the customer's phone. If that response has not arrived
                                        // yet, the tap is ignored and the dialog stays open.
                                        if (callMobieBean == null) {
                                            return;
                                        }
                                        // ACTION_CALL dials at once without the dialer's own
                                        // confirmation and needs the CALL_PHONE permission at run
                                        // time.
                                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callMobieBean.getResult())));
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void doCancel() {
                                        dialog.dismiss();
                                    }
                                });
                            } else if (followupDetailBean.getF_status().equals("1")) {
                                // Status "1" and every other non-zero status open the same
                                // CallActivity screen with the same arguments.
                                startActivity(CallActivity.createIntent(mContext, mFid, null, mClientId, "1", "", "", ""));
                            } else {
                                startActivity(CallActivity.createIntent(mContext, mFid, null, mClientId, "1", "", "", ""));
                            }
                            break;
                        case "全部":
                            if (followupDetailBean.getF_status().equals("0")) {
                                //调用客户打次电话接口
                                mPresenter.CallMobie(LocalDataManager.getInstance().getLoginInfo().getPhone(), followupDetailBean.getPhone(), mFid, "", "");
                                DialogUtils dialog = new DialogUtils(mContext, followupDetailBean.getName(), followupDetailBean.getPhone().equals("") ? "暂无电话" : followupDetailBean.getPhone(), "确认", "取消");
                                dialog.show();
                                dialog.setClicklistener(new DialogUtils.ClickListenerInterface() {
                                    @Override
                                    public void doConfirm() {
                                        if (callMobieBean == null) {
                                            return;
                                        }
                                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callMobieBean.getResult())));
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void doCancel() {
                                        dialog.dismiss();
                                    }
                                });
                            } else if (followupDetailBean.getF_status().equals("1")) {
                                startActivity(CallActivity.createIntent(mContext, mFid, null, mClientId, "0", "", "", ""));
                            } else {
                                startActivity(CallActivity.createIntent(mContext, mFid, null, mClientId, "0", "", "", ""));
                            }
                            break;
                    }
                    break;
            }
        });

        //数据查看
        subscribeClick(tvCustomerData, aVoid ->
        {
            // Only null is tested here, so an empty client id still opens the data screen.
            if (mClientId == null) {
                showToast("数据不存在");
            } else {
                // Opens the customer data screen with the client id, flag "0" and the follow-up
                // id.
                startActivity(CustomerDataActivity.createIntent(mContext, mClientId, "0", mFid));
            }

        });
    }

    /**
     * 客户跟进详情列表
     */
    private void initFollowUpDetailAdapter() {
        mFollowUpDetailAdapter = new BaseQuickAdapter<FollowupDetailBean.ListBean, BaseViewHolder>(R.layout.item_customer_to_tore_recyclerview) {
            @Override
            protected void convert(BaseViewHolder helper, FollowupDetailBean.ListBean item) {
                // Add time of this outer row, captured for the date fields of its nested item.
                String time = item.getFr_addtime();
                // Outer row position, captured by the nested binder and click listener. Only row 0
                // can get the editor icon and the "1" flag.
                int i = helper.getPosition();

                // Rows whose data is null show no nested list and attach no click handling.
                if (item.getData() != null) {
                    // The nested adapter is rebuilt every time the outer row is bound. Its binder
                    // and listener close over this row's item, time and i.
                    BaseQuickAdapter<FollowupDetailBean.ListBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<FollowupDetailBean.ListBean.DataBean, BaseViewHolder>(R.layout.item_customer_to_tore) {
                        @Override
                        protected void convert(BaseViewHolder helper, FollowupDetailBean.ListBean.DataBean item) {

                            F_id = item.getF_id();
                            // With a time such as "yyyy-MM-dd HH:mm:ss", characters 8–10 put "dd"
                            // in tv_item_year and characters 5–7 give "MM" plus "月" in
                            // tv_item_time. Characters 10–19 put " HH:mm:ss", leading space
                            // included, in tv_item_month. A null time shows "未知" and two blank
                            // fields; a non-null time must be at least 19 characters long.
                            helper.setText(R.id.tv_item_year, time == null ? "未知" : time.substring(8, 10));
                            helper.setText(R.id.tv_item_time, time == null ? "" : time.substring(5, 7) + "月");
                            helper.setText(R.id.tv_item_month, time == null ? "" : time.substring(10, 19));
                            // all_type, passed through RxJustDataManager.just, picks the title and
                            // time label: 1 for phone, 2 for WeChat, 3 for store visit. initText
                            // unboxes the Integer in its switch.
                            initText(helper, rxJustDataManager.just(item.getAll_type()));
                            helper.setText(R.id.tv_year2, item.getTime() == null ? "未知到店时间" : item.getTime());
                            // A null result shows the unknown-level string. Otherwise the value
                            // goes through justValue and initTextViewResult maps codes 1–4.
                            if (item.getResult() == null) {
                                helper.setText(R.id.tv_follow_up, R.string.followup_text_level_unknown);
                            } else {
                                initTextViewResult(helper, rxJustDataManager.justValue(item.getResult()));
                            }
                            // Level status "1" shows the h icon and "2" the b icon; null or "3"
                            // hides it. Any other value leaves the view as it was last bound.
                            if (item.getLevel_status() == null) {
                                helper.setVisible(R.id.iv_level, false);
                            } else if (item.getLevel_status().equals("1")) {
                                helper.setImageResource(R.id.iv_level, R.mipmap.h);
                            } else if (item.getLevel_status().equals("2")) {
                                helper.setImageResource(R.id.iv_level, R.mipmap.b);
                            } else if (item.getLevel_status().equals("3")) {
                                helper.setVisible(R.id.iv_level, false);
                            }
                            // Level codes 1–5 map to the N, H, A, B and C strings, and O, D and F
                            // map to their own strings. "OD" is shown as is. Any other non-empty
                            // value keeps the text from the previous bind.
                            if (item.getLevel() == null || item.getLevel().equals("")) {
                                helper.setText(R.id.tv_levels, "未知");
                            } else {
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
                                    case "OD":
                                        helper.setText(R.id.tv_levels, "OD");
                                        break;
                                }
                            }
                            // Registers both views so the nested adapter's child-click listener
                            // below receives their taps.
                            helper.addOnClickListener(R.id.list);
                            helper.addOnClickListener(R.id.iv_editor);
                            // The editor icon is shown only for non-supervisors on outer row 0.
                            // These calls run after initText, so they decide its final visibility.
                            if (!LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {
                                if (i == 0) {
                                    helper.setVisible(R.id.iv_editor, true);
                                } else {
                                    helper.setVisible(R.id.iv_editor, false);
                                }
                            } else {
                                helper.setVisible(R.id.iv_editor, false);
                            }
                        }

                        // Result codes "1" to "4" select the matching customer_* string resources.
                        // Other codes leave tv_follow_up unchanged.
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

                        // For types 1, 2 and 3 this sets the title and the label before the time,
                        // and hides the editor icon until the later visibility calls. Other types
                        // keep the row's previous texts.
                        private void initText(BaseViewHolder helper, Integer i) {
                            switch (i) {
                                case 1:
                                    helper.setText(R.id.tv_title, "电话回访");
                                    helper.setGone(R.id.iv_editor, false);
                                    helper.setText(R.id.tv_name, "通话时间: ");
                                    break;
                                case 2:
                                    helper.setText(R.id.tv_title, "微信回访");
                                    helper.setGone(R.id.iv_editor, false);
                                    helper.setText(R.id.tv_name, "回访时间: ");
                                    break;
                                case 3:
                                    helper.setText(R.id.tv_title, "客户到店");
                                    helper.setGone(R.id.iv_editor, false);
                                    helper.setText(R.id.tv_name, "到店时间：");
                                    break;
                            }
                        }
                    };
                    // Each outer row hosts its own vertical RecyclerView; setFocusable(false)
                    // keeps it from taking focus when bound.
                    RecyclerView itemRecycler = helper.getView(R.id.recyclerViews);
                    itemRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    itemRecycler.setAdapter(adapter);
                    itemRecycler.setFocusable(false);
                    // addData receives a single DataBean, so each nested list holds one entry.
                    adapter.addData(item.getData());
                    // position is not read. The handlers use the outer row's item and i, which are
                    // fixed when the outer row binds.
                    adapter.setOnItemChildClickListener((adapter1, view, position) ->
                    {
                        switch (view.getId()) {
                            case R.id.list:       //整个条目
                                // Type 3 opens the store-visit screen, type 2 the WeChat screen
                                // and any other type the call screen. A whole-row tap passes "1"
                                // only on row 0 for non-supervisors and "0" otherwise. The WeChat
                                // and call screens also get "updata" and the postil text and time.
                                if (item.getData().getAll_type() == 3) {       //客户到店
                                    if (i == 0) {
                                        if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {  //主管
                                            // A store-visit row tap passes the data's f_id in the
                                            // second id slot, while the editor branch below passes
                                            // fr_id there. The client id is read from
                                            // followupDetailBean's list at position i.
                                            startActivity(CustomerToToreActivity.createIntent(mContext, item.getData().getId(), item.getData().getF_id(), followupDetailBean.getList().get(i).getFr_clientid(), "0", item.getFr_postil(),item.getFr_postil_time()));
                                        } else {        //顾问
                                            startActivity(CustomerToToreActivity.createIntent(mContext, item.getData().getId(), item.getData().getF_id(), followupDetailBean.getList().get(i).getFr_clientid(), "1", item.getFr_postil(),item.getFr_postil_time()));
                                        }
                                    } else {
                                        startActivity(CustomerToToreActivity.createIntent(mContext, item.getData().getId(), item.getData().getF_id(), followupDetailBean.getList().get(i).getFr_clientid(), "0", item.getFr_postil(),item.getFr_postil_time()));
                                    }
                                } else if (item.getData().getAll_type() == 2) {    //微信
                                    if (i == 0) {
                                        if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {  //主管
                                            startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                        } else {
                                            startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "1", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                        }
                                    } else {
                                        startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                    }
                                } else {
                                    if (i == 0) {
                                        if (LocalDataManager.getInstance().getLoginInfo().getJob().equals("1")) {   //主管
                                            startActivity(CallActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                        } else {
                                            startActivity(CallActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "1", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                        }
                                    } else {
                                        startActivity(CallActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                    }
                                }
                                break;
                            // An editor tap passes "1" on row 0 whatever the job and "0"
                            // elsewhere, with the same type-based routing as a row tap.
                            case R.id.iv_editor:
                                if (item.getData().getAll_type() == 3) {       //客户到店
                                    if (i == 0) {
                                        startActivity(CustomerToToreActivity.createIntent(mContext, item.getData().getId(), item.getFr_id(), followupDetailBean.getList().get(i).getFr_clientid(), "1", item.getFr_postil(),item.getFr_postil_time()));
                                    } else {
                                        startActivity(CustomerToToreActivity.createIntent(mContext, item.getData().getId(), item.getFr_id(), followupDetailBean.getList().get(i).getFr_clientid(), "0", item.getFr_postil(),item.getFr_postil_time()));
                                    }
                                } else if (item.getData().getAll_type() == 2) {    //微信
                                    if (i == 0) {
                                        startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "1", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                    } else {
                                        startActivity(MicroLetterToFollowUpActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                    }
                                } else {
                                    if (i == 0) {
                                        startActivity(CallActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "1", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                    } else {
                                        startActivity(CallActivity.createIntent(mContext, item.getData().getF_id(), item.getFr_id(), mClientId, "0", "updata", item.getFr_postil(),item.getFr_postil_time()));
                                    }
                                }
                                break;
                        }
                    });
                }
            }
        };
        // The outer list also uses a vertical linear layout and does not take focus.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mFollowUpDetailAdapter);

        recyclerView.setFocusable(false);
    }

    /**
     * Supplies the activity itself as the Context required by the view contract.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Presenter callback with the details response. It is annotated API 21 because
     * setImageDrawable uses Context.getDrawable. A null bean is stored but leaves the views
     * unchanged.
     */
    @Override
    @RequiresApi(api = 21)
    public void setDataFollowupDetail(FollowupDetailBean followupDetailBean) {

        this.followupDetailBean = followupDetailBean;
        // The photo loads with a placeholder chosen by sex ("1" gets touxiang1) and with both
        // memory and disk caching off, so a changed picture shows on each reload.
        if (followupDetailBean != null) {
            /**
             * 显示用户头像
             */
            GlideApp.with(mContext)
                    .load(followupDetailBean.getPhone() == null ? followupDetailBean.getPhoto() : followupDetailBean.getPhoto())
                    .placeholder(followupDetailBean.getSex().equals("1") ?
                            R.mipmap.touxiang1 : R.mipmap.touxiang2)
                    .skipMemoryCache(true) // 是否跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .thumbnail(0.5f) // 把原请求的 1/2 的缩略图对象返回。
                    .priority(Priority.LOW) // 设置加载优先级，只决定开始加载的顺序，并不能保证一定按照这个顺序被加载。
                    .dontAnimate() // 去除图片过度动画
                    .into(myPhoto);
            // The header shows the name; "先生" for sex "1" and "女生" otherwise; the phone or "未知";
            // and the intended car or "未知车型".
            tvItemName.setText(followupDetailBean.getName());
            tvItemGender.setText(followupDetailBean.getSex().equals("1") ? "先生" : "女生");
            tvItemTel.setText(followupDetailBean.getPhone() == null ? "未知" : followupDetailBean.getPhone());
            tvItemCar.setText(followupDetailBean.getIntention_cartype() == null ? "未知车型" : followupDetailBean.getIntention_cartype());
            // The deal index is the number from its third character on, so "ab7x" shows "7x". The
            // number needs at least two characters here and three for the level icon below.
            tvClinchADealTheIndex.setText(followupDetailBean.getNumber().substring(2, followupDetailBean.getNumber().length()));


            // Only on the "今日" tab does the follow-up type hide one action: type "1" keeps the
            // call row and "2" keeps the WeChat row. Other types and tabs leave both rows as laid
            // out.
            if (type.equals("今日")) {
                switch (followupDetailBean.getF_type()) {
                    case "1":  //电话
                        rlCallToFollowUp.setVisibility(View.VISIBLE);
                        rlMicroLetterToFollowUp.setVisibility(View.GONE);
                        break;
                    case "2":   //微信
                        rlMicroLetterToFollowUp.setVisibility(View.VISIBLE);
                        rlCallToFollowUp.setVisibility(View.GONE);
                        break;
                }
            }


            // The third character of the number picks the intention icon, so "ab7x" gives "7" and
            // car6_log.
            String level = followupDetailBean.getNumber().substring(2, 3);
            setImageDrawable(level);
            // A null or empty level shows "暂无". Otherwise the code goes through the
            // RxJustDataManager singleton and initEvent maps it.
            if (followupDetailBean.getLevel() == null || followupDetailBean.getLevel().equals("")) {
                tvLevel.setText("暂无");
            } else {
                initEvent(RxJustDataManager.getInstance().justValue(followupDetailBean.getLevel()));
            }
            // setNewData replaces the outer list, which rebinds every row and rebuilds their
            // nested adapters.
            mFollowUpDetailAdapter.setNewData(followupDetailBean.getList());
        }
    }

    /**
     * Presenter callback for CallMobie. The stored bean's result is the number dialled when the
     * confirm dialog is accepted.
     */
    @Override
    public void setData(CallMobieBean callMobieBean) {
        this.callMobieBean = callMobieBean;
    }


    /**
     * 客户等级
     *
     * @param s
     */
    private void initEvent(String s) {
        // Same code-to-string mapping as the nested rows but without "OD". An unmatched code
        // leaves the previous text.
        switch (s) {
            case "1":  // N
                tvLevel.setText(R.string.followup_text_level_N);
                break;
            case "2": //H
                tvLevel.setText(R.string.followup_text_level_H);
                break;
            case "3": // A
                tvLevel.setText(R.string.followup_text_level_A);
                break;
            case "4": //B
                tvLevel.setText(R.string.followup_text_level_B);
                break;
            case "5": //C
                tvLevel.setText(R.string.followup_text_level_C);
                break;
            case "O": //O
                tvLevel.setText(R.string.followup_text_level_O);
                break;
            case "D": //D
                tvLevel.setText(R.string.followup_text_level_D);
                break;
            case "F": //F
                tvLevel.setText(R.string.followup_text_level_F);
                break;
        }
    }

    /**
     * 意向标识
     *
     * @param level
     */
    @RequiresApi(api = 21)
    private void setImageDrawable(String level) {
        // Codes "1" to "10" map to car0_log through car9_log, one less than the code. An unmatched
        // code keeps the current image.
        switch (level) {
            case "1":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car0_log));
                break;
            case "2":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car1_log));
                break;
            case "3":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car2_log));
                break;
            case "4":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car3_log));
                break;
            case "5":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car4_log));
                break;
            case "6":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car5_log));
                break;
            case "7":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car6_log));
                break;
            case "8":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car7_log));
                break;
            case "9":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car8_log));
                break;
            case "10":
                ivLevel.setImageDrawable(mContext.getDrawable(R.drawable.car9_log));
                break;
        }
    }

    /**
     * 跳转的方法
     *
     * @param context
     */

    public static Intent createIntent(Context context, String client_id, String f_id, String photo, String type) {
        // Writes the four extras under the keys parseIntentData reads. type should be "今日" or "全部"
        // for the call button and action rows to react.
        return new Intent(context, FollowUpActivity.class).putExtra("client_id", client_id).putExtra("f_id", f_id).putExtra("photo", photo).putExtra("type", type);
    }
}
