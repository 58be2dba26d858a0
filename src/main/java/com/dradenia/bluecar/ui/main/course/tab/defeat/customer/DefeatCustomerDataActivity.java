/*
 * Customer-data screen built from the activity_defeat_customer layout. ButterKnife binds its
 * photo-number, reception, gender and two yes/no option rows, its text inputs and a submit button.
 * Clicks on every listed view go to the single onViewClicked handler. From there the reception row
 * opens the records screen.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.records.UpRecordsActivity;

/**
 * 顾客信息
 */
public class DefeatCustomerDataActivity extends BaseActivity<DefeatCustomerDataPresenter,DefeatCustomerDataModel> implements DefeatCustomerDataContract.View {
    /**
     * Photo-number row: a count text with add and remove icons.
     */
    @BindView(R.id.llPhotoNumber)
    LinearLayout llPhotoNumber;
    @BindView(R.id.tvPhotoNumber)
    TextView tvPhotoNumber;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;
    @BindView(R.id.llJieDai)
    LinearLayout llJieDai;
    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    /**
     * Man and girl rows each pair a label with an icon, bound separately so each part can receive
     * clicks.
     */
    @BindView(R.id.llMan)
    LinearLayout llMan;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.llGirl)
    LinearLayout llGirl;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    /**
     * Two yes/no pairs, each option being a row with its own label and icon.
     */
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.llYes1)
    LinearLayout llYes1;
    @BindView(R.id.tvYes1)
    TextView tvYes1;
    @BindView(R.id.ivYes1)
    ImageView ivYes1;
    @BindView(R.id.llNo1)
    LinearLayout llNo1;
    @BindView(R.id.tvNo1)
    TextView tvNo1;
    @BindView(R.id.ivNo1)
    ImageView ivNo1;
    /**
     * Free-text inputs for name, phone, work, address and source.
     */
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etWork)
    EditText etWork;
    @BindView(R.id.etAdress)
    EditText etAdress;
    @BindView(R.id.etSource)
    EditText etSource;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_defeat_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Returns the base class's mContext for the View interface.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Builds an explicit intent with no extras, so the screen starts without any customer data
     * passed in.
     */
    public static Intent creartIntent(Context context){
        return new Intent(context,DefeatCustomerDataActivity.class);
    }
    /**
     * One ButterKnife listener covers every id in this list. Each click is dispatched by view id,
     * and ids without a case fall through to default.
     */
    @OnClick({R.id.tvPhotoNumber, R.id.llPhotoNumber, R.id.ivAdd, R.id.ivRemove, R.id.etName, R.id.tvMan, R.id.ivMan, R.id.llMan,
            R.id.tvGirl, R.id.ivGirl, R.id.llGirl, R.id.etPhone, R.id.etWork, R.id.etAdress, R.id.etSource, R.id.tvYes, R.id.ivYes,
            R.id.llYes, R.id.tvNo, R.id.ivNo, R.id.llNo, R.id.tvYes1, R.id.ivYes1, R.id.llYes1, R.id.tvNo1, R.id.ivNo1,
            R.id.llNo1, R.id.tvJieDai, R.id.llJieDai, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPhotoNumber:
                break;
            case R.id.ivAdd:
                break;
            case R.id.ivRemove:
                break;
            case R.id.llJieDai:
                // Opens UpRecordsActivity with the fixed arguments "1" and "2".
                startActivity(UpRecordsActivity.createIntent(mContext,"1","2"));
                break;
            case R.id.llMan:
                break;
            case R.id.tvMan:
                break;
            case R.id.ivMan:
                break;
            case R.id.llGirl:
                break;
            case R.id.tvGirl:
                break;
            case R.id.ivGirl:
                break;
            case R.id.llYes:
                break;
            case R.id.tvYes:
                break;
            case R.id.ivYes:
                break;
            case R.id.llNo:
                break;
            case R.id.tvNo:
                break;
            case R.id.ivNo:
                break;
            case R.id.llYes1:
                break;
            case R.id.tvYes1:
                break;
            case R.id.ivYes1:
                break;
            case R.id.llNo1:
                break;
            case R.id.tvNo1:
                break;
            case R.id.ivNo1:
                break;
            case R.id.bt_login:
                break;
            default:
                break;
        }
    }
}
