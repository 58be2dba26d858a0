/*
 * Records a sales visit as one fixed number field and five yes/no questions, then sends the
 * answers and opens DetailsActivity. initView reads the launch extras into fields. For type "2" or
 * "4" it asks the presenter for an existing client record, and client_message fills the form from
 * it. Taps on the answer rows set the string flags and swap the marks. llNext checks the flags in
 * a fixed order before calling reception_page1 on the presenter. The view callback of the same
 * name then chooses the next screen by type, and onBackPressed also branches on type.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.xu_library.bean.ClientMessageBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.DetailsActivity;
import com.dradenia.bluecar.widget.MUtils;

/*
 *
 * 销售顾问
 *
 * */
public class SalesActivity extends BaseActivity<SalesPresenter, SalesModel> implements SalesContract.View {

    @BindView(R.id.etPeopleNumber)
    EditText etPeopleNumber;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.ivYes1)
    ImageView ivYes1;
    @BindView(R.id.llYes1)
    LinearLayout llYes1;
    @BindView(R.id.ivNo1)
    ImageView ivNo1;
    @BindView(R.id.llNo1)
    LinearLayout llNo1;
    @BindView(R.id.ivYes2)
    ImageView ivYes2;
    @BindView(R.id.llYes2)
    LinearLayout llYes2;
    @BindView(R.id.ivNo2)
    ImageView ivNo2;
    @BindView(R.id.llNo2)
    LinearLayout llNo2;
    @BindView(R.id.ivYes3)
    ImageView ivYes3;
    @BindView(R.id.llYes3)
    LinearLayout llYes3;
    @BindView(R.id.ivNo3)
    ImageView ivNo3;
    @BindView(R.id.llNo3)
    LinearLayout llNo3;
    @BindView(R.id.llNext)
    LinearLayout llNext;
    @BindView(R.id.ivYes5)
    ImageView ivYes5;
    @BindView(R.id.llYes5)
    LinearLayout llYes5;
    @BindView(R.id.ivNo5)
    ImageView ivNo5;
    @BindView(R.id.llNo5)
    LinearLayout llNo5;
    /**
     * Launch mode from the "type" extra, compared with "1" to "4": it decides whether a record is
     * loaded ("2", "4"), whether a dialog follows a submit ("3"), and where back leads.
     */
    private String type;
    String type2;
    /**
     * Each answer flag holds "1" for yes and "2" for no. They start as "", so an untouched
     * question shows its 请选择… message.
     */
    private String isDrive = "";
    private String isStop = "";
    private String isDecision = "";
    private String isContact = "";
    private String isTea = "2";
    private String isColleague = "";
    /**
     * Client id for the record to load and to forward: the "Me_clientid" extra when type is "4",
     * the "client_id" extra when type is "2", otherwise it stays "".
     */
    private String client_id = "";
    /**
     * Only filled when type is "2"; each DetailsActivity intent adds it only when it is non-empty.
     */
    private String rid = "";
    /**
     * Visit id sent with the submission and forwarded in the type "3" dialog; the "vid" event in
     * initView can replace it after launch.
     */
    private String vid = "";
    private String status = "";
    /**
     * Forwarded as "client_id" only by the confirm button of the type "3" dialog.
     */
    private String Me_clientid = "";
    /**
     * Forwarded as "client_id" only by the cancel button of the type "3" dialog.
     */
    private String UserId = "";

    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvYes1)
    TextView tvYes1;
    @BindView(R.id.tvNo1)
    TextView tvNo1;
    @BindView(R.id.tvYes2)
    TextView tvYes2;
    @BindView(R.id.tvNo2)
    TextView tvNo2;
    @BindView(R.id.tvYes3)
    TextView tvYes3;
    @BindView(R.id.tvNo3)
    TextView tvNo3;
    @BindView(R.id.tvYes5)
    TextView tvYes5;
    @BindView(R.id.tvNo5)
    TextView tvNo5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        vid = getIntent().getStringExtra("vid");
        status = getIntent().getStringExtra("status");
        Me_clientid = getIntent().getStringExtra("Me_clientid");
        UserId = getIntent().getStringExtra("UserId");
        if (type.equals("4")) {
            client_id = getIntent().getStringExtra("Me_clientid");
            mPresenter.client_message(MUtils.getToken(), client_id);
        }
        if (type.equals("2")) {
            client_id = getIntent().getStringExtra("client_id");
            rid = getIntent().getStringExtra("rid");
            vid = getIntent().getStringExtra("vid");
            mPresenter.client_message(MUtils.getToken(), client_id);
        }
        // Each "vid" event overwrites vid, so a later submit sends the newest id rather than the
        // launch extra.
        mPresenter.mRxManager.on("vid", o -> {
            vid = (String) o;
        });
    }

    @OnClick({R.id.llYes, R.id.llNo, R.id.llYes1, R.id.llNo1, R.id.llYes2, R.id.llNo2, R.id.llYes3,
            R.id.llNo3, R.id.llNext, R.id.ivBack, R.id.llYes5, R.id.llNo5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llYes:
                isDrive = "1";
                ivYes.setImageResource(R.drawable.xuanze);
                ivNo.setImageResource(R.drawable.buxuanze);
                tvYes.setTextColor(Color.parseColor("#66A8FB"));
                tvNo.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo:
                isDrive = "2";
                ivNo.setImageResource(R.drawable.xuanze);
                ivYes.setImageResource(R.drawable.buxuanze);
                tvNo.setTextColor(Color.parseColor("#66A8FB"));
                tvYes.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llYes1:
                isStop = "1";
                ivYes1.setImageResource(R.drawable.xuanze);
                ivNo1.setImageResource(R.drawable.buxuanze);
                tvYes1.setTextColor(Color.parseColor("#66A8FB"));
                tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo1:
                isStop = "2";
                ivNo1.setImageResource(R.drawable.xuanze);
                ivYes1.setImageResource(R.drawable.buxuanze);
                tvNo1.setTextColor(Color.parseColor("#66A8FB"));
                tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            // Goes through the overridden onBackPressed, so the back arrow follows the same
            // per-type rules as the system back key.
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llYes2:
                isDecision = "1";
                ivYes2.setImageResource(R.drawable.xuanze);
                ivNo2.setImageResource(R.drawable.buxuanze);
                tvYes2.setTextColor(Color.parseColor("#66A8FB"));
                tvNo2.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo2:
                isDecision = "2";
                ivNo2.setImageResource(R.drawable.xuanze);
                ivYes2.setImageResource(R.drawable.buxuanze);
                tvNo2.setTextColor(Color.parseColor("#66A8FB"));
                tvYes2.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llYes3:
                isContact = "1";
                ivYes3.setImageResource(R.drawable.xuanze);
                ivNo3.setImageResource(R.drawable.buxuanze);
                tvYes3.setTextColor(Color.parseColor("#66A8FB"));
                tvNo3.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo3:
                isContact = "2";
                ivNo3.setImageResource(R.drawable.xuanze);
                ivYes3.setImageResource(R.drawable.buxuanze);
                tvNo3.setTextColor(Color.parseColor("#66A8FB"));
                tvYes3.setTextColor(Color.parseColor("#D1D1D1"));
                break;

            case R.id.llYes5:
                isColleague = "1";
                ivYes5.setImageResource(R.drawable.xuanze);
                ivNo5.setImageResource(R.drawable.buxuanze);
                tvYes5.setTextColor(Color.parseColor("#66A8FB"));
                tvNo5.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo5:
                isColleague = "2";
                ivNo5.setImageResource(R.drawable.xuanze);
                ivYes5.setImageResource(R.drawable.buxuanze);
                tvNo5.setTextColor(Color.parseColor("#66A8FB"));
                tvYes5.setTextColor(Color.parseColor("#D1D1D1"));
                break;

            case R.id.llNext:
                // An empty or blank count is written back as "0" before any flag is checked, so
                // the field shows "0" even when a missing answer then blocks the submit.
                if (TextUtils.isEmpty(etPeopleNumber.getText().toString().trim())) {
                    etPeopleNumber.setText("0");
                }
                // The checks run in question order and only the first missing answer gets a toast.
                // If both isDrive and isColleague are "", only the 试乘试驾 message appears.
                if (isDrive.equals("")) {
                    Toast.makeText(getContext(), "请选择是否试乘试驾", Toast.LENGTH_SHORT).show();
                } else if (isStop.equals("")) {
                    Toast.makeText(getContext(), "请选择是否主动停留", Toast.LENGTH_SHORT).show();
                } else if (isDecision.equals("")) {
                    Toast.makeText(getContext(), "请选择是否有决策人", Toast.LENGTH_SHORT).show();
                } else if (isContact.equals("")) {
                    Toast.makeText(getContext(), "请选择是否互留微信", Toast.LENGTH_SHORT).show();
                } else if (isColleague.equals("")) {
                    Toast.makeText(getContext(), "请选择是否同事协助", Toast.LENGTH_SHORT).show();
                } else {
                    // Argument order is login sid, vid, token, trimmed count, an empty string,
                    // four flags, the fixed "2", then isColleague. isTea is not passed.
                    mPresenter.reception_page1(PrefsHelper.getLoginInfo().getSid(), vid, MUtils.getToken(),
                            etPeopleNumber.getText().toString().trim(), "", isDrive, isStop, isDecision,
                            isContact, "2", isColleague);
                }
                break;
        }
    }

    @Override
    public void reception_page1(String msg) {
        if (type.equals("3")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());//创建AlertDialog构造器
            builder.setMessage("是否需要新创建跟进？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs only from the confirm button, and the activity stays open beneath
                    // DetailsActivity since finish is not called.
                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("vid", vid);
                    intent.putExtra("type", type);
                    if (!TextUtils.isEmpty(Me_clientid)) {
                        intent.putExtra("client_id", Me_clientid);
                    }
                    if (!TextUtils.isEmpty(rid)) {
                        intent.putExtra("rid", rid);
                    }
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("vid", vid);
                    intent.putExtra("type", type);
                    if (!TextUtils.isEmpty(UserId)) {
                        intent.putExtra("client_id", UserId);
                    }
                    if (!TextUtils.isEmpty(rid)) {
                        intent.putExtra("rid", rid);
                    }
                    startActivity(intent);
                }
            });
            builder.show();
        } else {
            // The callback's string becomes the next screen's visit id, in place of this
            // activity's vid field.
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra("vid", msg);
            if (!TextUtils.isEmpty(client_id)) {
                intent.putExtra("client_id", client_id);
            }
            if (!TextUtils.isEmpty(rid)) {
                intent.putExtra("rid", rid);
            }
            startActivity(intent);
        }
    }

    @Override
    public void client_message(ClientMessageBean.ResultBean bean) {
        etPeopleNumber.setText(bean.getAccompanying());
        if (bean.getDrive().equals("1")) {
            isDrive = "1";
            ivYes.setImageResource(R.drawable.xuanze);
            ivNo.setImageResource(R.drawable.buxuanze);
            tvYes.setTextColor(Color.parseColor("#66A8FB"));
            tvNo.setTextColor(Color.parseColor("#D1D1D1"));
        } else {
            isDrive = "2";
            ivNo.setImageResource(R.drawable.xuanze);
            ivYes.setImageResource(R.drawable.buxuanze);
            tvNo.setTextColor(Color.parseColor("#66A8FB"));
            tvYes.setTextColor(Color.parseColor("#D1D1D1"));
        }
        if (bean.getStop().equals("1")) {
            isStop = "1";
            ivYes1.setImageResource(R.drawable.xuanze);
            ivNo1.setImageResource(R.drawable.buxuanze);
            tvYes1.setTextColor(Color.parseColor("#66A8FB"));
            tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
        } else {
            isStop = "2";
            ivNo1.setImageResource(R.drawable.xuanze);
            ivYes1.setImageResource(R.drawable.buxuanze);
            tvNo1.setTextColor(Color.parseColor("#66A8FB"));
            tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
        }
        if (bean.getDecision().equals("1")) {
            isDecision = "1";
            ivYes2.setImageResource(R.drawable.xuanze);
            ivNo2.setImageResource(R.drawable.buxuanze);
            tvYes2.setTextColor(Color.parseColor("#66A8FB"));
            tvNo2.setTextColor(Color.parseColor("#D1D1D1"));
        } else {
            isDecision = "2";
            ivNo2.setImageResource(R.drawable.xuanze);
            ivYes2.setImageResource(R.drawable.buxuanze);
            tvNo2.setTextColor(Color.parseColor("#66A8FB"));
            tvYes2.setTextColor(Color.parseColor("#D1D1D1"));
        }
        if (bean.getContact().equals("1")) {
            isContact = "1";
            ivYes3.setImageResource(R.drawable.xuanze);
            ivNo3.setImageResource(R.drawable.buxuanze);
            tvYes3.setTextColor(Color.parseColor("#66A8FB"));
            tvNo3.setTextColor(Color.parseColor("#D1D1D1"));
        } else {
            isContact = "2";
            ivNo3.setImageResource(R.drawable.xuanze);
            ivYes3.setImageResource(R.drawable.buxuanze);
            tvNo3.setTextColor(Color.parseColor("#66A8FB"));
            tvYes3.setTextColor(Color.parseColor("#D1D1D1"));
        }
        if (bean.getColleague().equals("1")) {
            isColleague = "1";
            ivYes5.setImageResource(R.drawable.xuanze);
            ivNo5.setImageResource(R.drawable.buxuanze);
            tvYes5.setTextColor(Color.parseColor("#66A8FB"));
            tvNo5.setTextColor(Color.parseColor("#D1D1D1"));
        } else {
            isColleague = "2";
            ivNo5.setImageResource(R.drawable.xuanze);
            ivYes5.setImageResource(R.drawable.buxuanze);
            tvNo5.setTextColor(Color.parseColor("#66A8FB"));
            tvYes5.setTextColor(Color.parseColor("#D1D1D1"));
        }
    }

    @Override
    public void onBackPressed(){
        switch (type) {
            case "1":
                finish();
                break;
            case "2":
                finish();
                break;
            case "3":
                // Uses the BaseActivity overload that takes a class, and does not finish this
                // activity.
                startActivity(MainActivity.class);
                break;
            case "4":
                startActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Returns an intent with no extras; initView reads "type" and calls equals on it, so the
     * caller must add at least that extra before starting.
     */
    public static Intent createIntent(Context mContext) {
        Intent intent = new Intent(mContext, SalesActivity.class);
        return intent;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
