/*
 * Shows one client's record as a read-only detail screen. parseIntentData reads the client id and
 * a type label from the intent. initView disables every input, shows or hides sections according
 * to that label, and then asks the presenter for the record. The presenter answers with
 * showClientMessageData, which fills the fields, builds the photo grid and marks the choice icons.
 * The loaded record is kept in clientMessageBeans so the details row can open the records screen
 * for it.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_library.utils.FullyGridLayoutManager;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.GridImageAdapter;
import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.base.BaseResponse;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.records.UpRecordsActivity;

public class CustomerDataActivity extends BaseActivity<CustomerDataPresenter, CustomerDataModel> implements CustomerDataContract.View {
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tvPhotoNumber)
    TextView tvPhotoNumber;
    @BindView(R.id.llPhotoNumber)
    LinearLayout llPhotoNumber;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.llGirl)
    LinearLayout llGirl;
    @BindView(R.id.llMan)
    LinearLayout llMan;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.tvNo1)
    TextView tvNo1;
    @BindView(R.id.llNo1)
    LinearLayout llNo1;
    @BindView(R.id.llYes1)
    LinearLayout llYes1;
    @BindView(R.id.tvYes1)
    TextView tvYes1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSource)
    EditText etSource;
    @BindView(R.id.etAdress)
    EditText etAdress;
    @BindView(R.id.etWork)
    EditText etWork;
    @BindView(R.id.et_intention_cartype)
    EditText etIntentionCartype;
    @BindView(R.id.et_intention_car_color)
    EditText etIntentionCarColor;
    @BindView(R.id.et_budget)
    EditText etBudget;
    @BindView(R.id.et_result_car)
    EditText etResultCar;
    @BindView(R.id.et_cari_d)
    EditText etCariD;
    @BindView(R.id.etCarName)
    EditText etCarName;
    @BindView(R.id.etMode)
    EditText etMode;
    @BindView(R.id.etStoreName)
    EditText etStoreName;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.ivYes1)
    ImageView ivYes1;
    @BindView(R.id.ivNo1)
    ImageView ivNo1;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    @BindView(R.id.llJieDai)
    LinearLayout llJieDai;
    @BindView(R.id.ll_result_car)
    LinearLayout llResultCar;
    @BindView(R.id.ll_cari_d)
    LinearLayout llCariD;
    @BindView(R.id.ll_cartype)
    LinearLayout llCartype;
    @BindView(R.id.ll_car_color)
    LinearLayout llCarColor;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_jiaoche)
    LinearLayout llJiaoche;
    @BindView(R.id.llZhanBai)
    LinearLayout llZhanBai;
    /**
     * The record from the last non-null response. It stays null until data arrives, and the
     * details click checks for that.
     */
    private ClientMessageBean clientMessageBeans;
    private BaseQuickAdapter<ClientMessageBean, BaseViewHolder> mPhotoAdapter;
    private GridImageAdapter adapter;
    private String mClientId;
    private String mType;
    /**
     * Remembers the last value passed to setCountRoot; it is true for the low-intention type. It
     * also keeps its initial true when the type matches none of the switch cases.
     */
    public boolean isGone = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_data_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAction();
        // The first label shows the delivery section and hides the defeat section. The second
        // label reverses that. The third hides both sections and also the six intention and result
        // rows. Any other label leaves the layout's default visibility.
        switch (mType) {
            case "保客":
                llJiaoche.setVisibility(View.VISIBLE);
                llZhanBai.setVisibility(View.GONE);
                setCountRoot(false);
                break;
            case "战败":
                llJiaoche.setVisibility(View.GONE);
                llZhanBai.setVisibility(View.VISIBLE);
                setCountRoot(false);
                break;
            case "低意向":
                llJiaoche.setVisibility(View.GONE);
                llZhanBai.setVisibility(View.GONE);
                setCountRoot(true);
                break;
            default:
                break;
        }
        // The request is sent only after the sections are set. The response then fills fields
        // whose visibility is already decided.
        initPresenterEvent();
    }


    /**
     * Builds a fresh single-item adapter holding the loaded record and shows its photo at
     * half-size thumbnail first. The adapter is rebuilt on each response, so a repeated response
     * replaces the grid instead of adding a second photo.
     */
    private void initPhotoAdapter() {
        mPhotoAdapter = new BaseQuickAdapter<ClientMessageBean, BaseViewHolder>(R.layout.item_activity_photo) {
            @Override
            protected void convert(BaseViewHolder helper, ClientMessageBean item) {
                GlideApp.with(mContext)
                        .load(item.getPhoto())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.iv_img));


            }
        };
        // A four-column vertical grid.
        recycler.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        recycler.setAdapter(mPhotoAdapter);
        mPhotoAdapter.addData(clientMessageBeans);

    }

    /**
     * The extra keys "client_id" and "type" must match the keys read in parseIntentData.
     */
    public static Intent createIntent(Context context, String client_id, String type) {
        return new Intent(context, CustomerDataActivity.class)
                .putExtra("client_id", client_id)
                .putExtra("type", type);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        mClientId = intent.getStringExtra("client_id");
        mType = intent.getStringExtra("type");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ToolBarBackButton, aVoid -> finish());
        // Opens the records screen only when a record has loaded and its f_id is neither null nor
        // empty. In every other case a toast is shown instead.
        subscribeClick(llDetails, aVoid -> {
            if (clientMessageBeans == null) {
                showToast("数据不存在");
            } else {
                if (clientMessageBeans.getF_id() == null || clientMessageBeans.getF_id().equals(""))
                    showToast("数据不存在");
                else
                    startActivity(UpRecordsActivity.createIntent(mContext, clientMessageBeans.getClient_id(), clientMessageBeans.getF_id()));
            }
        });
    }

    @Override
    public void showClientMessageData(BaseResponse<ClientMessageBean> response) {

        // A null result leaves the screen and clientMessageBeans unchanged. On the first load this
        // keeps the details click showing its toast.
        if (response.getResult() != null) {
            clientMessageBeans = response.getResult();
            initPhotoAdapter();

            etName.setText(response.getResult().getName());

            etPhone.setText(response.getResult().getPhone());

            etSource.setText(response.getResult().getSource());

            etAdress.setText(response.getResult().getArea());

            etWork.setText(response.getResult().getJob());

            etIntentionCartype.setText(response.getResult().getIntention_cartype());

            etIntentionCarColor.setText(response.getResult().getIntention_carcolor());

            etBudget.setText(response.getResult().getBudget());

            etResultCar.setText(response.getResult().getIc_carip());
            etCariD.setText(response.getResult().getIc_carid());
            etCarName.setText(response.getResult().getD_brand());
            etMode.setText(response.getResult().getD_cartype());
            etStoreName.setText(response.getResult().getD_shopname());
            etReason.setText(response.getResult().getD_content());


            // The record's result code is passed through RxJustDataManager.justValue before
            // initEvent maps it to a label.
            initEvent(RxJustDataManager.getInstance().justValue(response.getResult().getResult()));

            // Code "1" marks the man icon as selected and "2" marks the girl icon. Any other value
            // leaves both icons as the layout set them. The marriage and child switches below
            // follow the same pattern.
            switch (response.getResult().getSex()) {
                case "1":
                    ivMan.setImageResource(R.drawable.xuanze);
                    ivGirl.setImageResource(R.drawable.buxuanze);
                    break;
                case "2":
                    ivGirl.setImageResource(R.drawable.xuanze);
                    ivMan.setImageResource(R.drawable.buxuanze);
                    break;
                default:
                    break;
            }
            switch (response.getResult().getMarry()) {
                case "1":
                    ivYes.setImageResource(R.drawable.xuanze);
                    ivNo.setImageResource(R.drawable.buxuanze);
                    break;
                case "2":
                    ivNo.setImageResource(R.drawable.xuanze);
                    ivYes.setImageResource(R.drawable.buxuanze);
                    break;
                default:
                    break;
            }
            switch (response.getResult().getChild()) {
                case "1":
                    ivYes1.setImageResource(R.drawable.xuanze);
                    ivNo1.setImageResource(R.drawable.buxuanze);
                    break;
                case "2":
                    ivNo1.setImageResource(R.drawable.xuanze);
                    ivYes1.setImageResource(R.drawable.buxuanze);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps result codes "1", "2" and "3" to three string resources. Any other code leaves
     * tvResult's current text.
     */
    private void initEvent(String Result) {

        switch (Result) {
            case "1":
                tvResult.setText(R.string.customer_undecided);

                break;
            case "2":
                tvResult.setText(R.string.customer_order);

                break;
            case "3":
                tvResult.setText(R.string.customer_turn_car);

                break;
            default:
                break;
        }

    }

    private void initPresenterEvent() {
        mPresenter.clientMessage(mClientId);
    }


    /**
     * Applies one visibility to the six result and intention rows. For example, true hides all six
     * with GONE, and false shows them all.
     */
    private void setCountRoot(boolean isGone) {
        this.isGone = isGone;
        int visibility = isGone ? View.GONE : View.VISIBLE;

        llResult.setVisibility(visibility);
        llBudget.setVisibility(visibility);
        llCarColor.setVisibility(visibility);
        llCariD.setVisibility(visibility);
        llCartype.setVisibility(visibility);
        llResultCar.setVisibility(visibility);

    }

    /**
     * All fourteen text fields are disabled and the submit button is hidden, which makes the whole
     * screen display-only.
     */
    private void initAction() {

        etName.setEnabled(false);
        etPhone.setEnabled(false);
        etSource.setEnabled(false);
        etAdress.setEnabled(false);
        etWork.setEnabled(false);
        etIntentionCartype.setEnabled(false);
        etIntentionCarColor.setEnabled(false);
        etBudget.setEnabled(false);
        etResultCar.setEnabled(false);
        etCariD.setEnabled(false);
        btLogin.setVisibility(View.GONE);
        etCarName.setEnabled(false);
        etMode.setEnabled(false);
        etStoreName.setEnabled(false);
        etReason.setEnabled(false);
    }

}
