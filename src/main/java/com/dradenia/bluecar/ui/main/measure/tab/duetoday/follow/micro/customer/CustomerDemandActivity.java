/*
 * Shows one client's demand record (intended car type and colour, purchase time, budget, and two
 * yes/no choices for financing and trade-in) and lets the fields be edited or only viewed.
 * createIntent packs the client id and a mode into extras, parseIntentData reads them back into
 * mClientId and mType, and initView then applies the mode and asks the presenter to load the
 * record. The presenter answers through showClientMessageData, which copies the four texts into
 * the EditTexts and marks one image of each choice pair as selected.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.base.BaseResponse;
import com.dradenia.bluecar.R;

/**
 * 客户需求
 */

public class CustomerDemandActivity extends BaseActivity<CustomerDemandPresenter, CustomerDemandModel> implements CustomerDemandContract.View {

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.et_intention_cartype)
    EditText etIntentionCartype;
    @BindView(R.id.et_intention_carcolor)
    EditText etIntentionCarcolor;
    @BindView(R.id.et_buytime)
    EditText etBuytime;
    @BindView(R.id.et_budget)
    EditText etBudget;
    @BindView(R.id.iv_financial)
    ImageView ivFinancial;
    @BindView(R.id.iv_financial_two)
    ImageView ivFinancialTwo;
    @BindView(R.id.iv_replacement)
    ImageView ivReplacement;
    @BindView(R.id.iv_replacement_two)
    ImageView ivReplacementTwo;

    /**
     * Client id from the "client_id" extra; it is sent to the presenter to fetch the record.
     */
    private String mClientId;
    /**
     * Mode from the "mType" extra: "0" makes the four text fields editable, "1" makes them
     * read-only, and any other value leaves them as the layout set them.
     */
    private String mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_demand;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // Both fields used here are filled in parseIntentData, so that has to run before initView;
        // the mode is applied before the request, so the fields are already locked or open when
        // the data arrives.
        initAction(mType);
        mPresenter.clientMessage(mClientId);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * The extra keys here must match the ones parseIntentData reads.
     */
    public static Intent createIntent(Context context, String client_id, String type) {
        return new Intent(context, CustomerDemandActivity.class)
                .putExtra("client_id", client_id)
                .putExtra("mType", type);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        this.mClientId = intent.getStringExtra("client_id");
        this.mType = intent.getStringExtra("mType");
    }

    @Override
    public void showClientMessageData(BaseResponse<ClientMessageBean> baseResponse) {
        if (baseResponse != null) {
            etIntentionCartype.setText(baseResponse.getResult().getIntention_cartype());
            etIntentionCarcolor.setText(baseResponse.getResult().getIntention_carcolor());
            etBudget.setText(baseResponse.getResult().getBudget());
            etBuytime.setText(baseResponse.getResult().getBuytime());
            //是否贷款
            if (baseResponse.getResult().getFinancial().equals("1")) {
                ivFinancial.setImageResource(R.drawable.xuanze);
                ivFinancialTwo.setImageResource(R.drawable.buxuanze);
            } else if (baseResponse.getResult().getFinancial().equals("2")) {
                ivFinancialTwo.setImageResource(R.drawable.xuanze);
                ivFinancial.setImageResource(R.drawable.buxuanze);
            }
            //是否置换
            if (baseResponse.getResult().getReplacement().equals("1")) {
                ivReplacement.setImageResource(R.drawable.xuanze);
                ivReplacementTwo.setImageResource(R.drawable.buxuanze);
            } else if (baseResponse.getResult().getReplacement().equals("2")) {
                ivReplacementTwo.setImageResource(R.drawable.xuanze);
                ivReplacement.setImageResource(R.drawable.buxuanze);
            }
        }
    }

    private void initAction(String type) {
        switch (type) {
            case "0":
                etIntentionCartype.setEnabled(true);
                etIntentionCarcolor.setEnabled(true);
                etBudget.setEnabled(true);
                etBuytime.setEnabled(true);
                break;
            case "1":
                etIntentionCartype.setEnabled(false);
                etIntentionCarcolor.setEnabled(false);
                etBudget.setEnabled(false);
                etBuytime.setEnabled(false);
                break;
        }
    }
}
