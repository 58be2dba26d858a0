/*
 * Shows one client's detail record. The activity reads a client id and a type from its Intent and
 * asks DetailsTwoPresenter for the record. It fills its form when setData is called back with
 * either the bean or, after an error, null. The type only decides whether five text fields are
 * editable. The swipe layout shows a spinner until the first callback, a pull repeats the same
 * request, and the record's photos fill a five-column grid whose adapter is rebuilt on each
 * successful callback.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.RequirementPageBean;
import com.example.peng_library.utils.FullyGridLayoutManager;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;

public class DetailsTwoActivity extends BaseActivity<DetailsTwoPresenter, DetailsTwoModel> implements DetailsTwoContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPhotoNumber)
    TextView tvPhotoNumber;
    @BindView(R.id.llPhotoNumber)
    LinearLayout llPhotoNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.llMan)
    LinearLayout llMan;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.llGirl)
    LinearLayout llGirl;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSource)
    EditText etSource;
    @BindView(R.id.etAdress)
    TextView etAdress;
    @BindView(R.id.etWork)
    EditText etWork;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.ivYes1)
    ImageView ivYes1;
    @BindView(R.id.tvYes1)
    TextView tvYes1;
    @BindView(R.id.llYes1)
    LinearLayout llYes1;
    @BindView(R.id.ivNo1)
    ImageView ivNo1;
    @BindView(R.id.tvNo1)
    TextView tvNo1;
    @BindView(R.id.llNo1)
    LinearLayout llNo1;
    @BindView(R.id.tvGuKe)
    TextView tvGuKe;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set from the "client_id" extra; the first request and every refresh send this same id.
     */
    private String mClientId;
    /**
     * Set from the "type" extra and read once, by initAction.
     */
    private String mType;
    /**
     * Last non-null record received; initPhotoAdapter reads its photo list, so it must be assigned
     * before that call.
     */
    public RequirementPageBean bean;
    /**
     * Replaced with a new instance each time setData gets a record.
     */
    private BaseQuickAdapter<RequirementPageBean.ResultBean.PhotoArrBean, BaseViewHolder> mPhotoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Relies on parseIntentData having filled mType and mClientId; initAction issues the first
        // request, and initRefreshLayout then shows the spinner that setData turns off.
        initAction(mType);
        initRefreshLayout();
    }

    //初始化刷新
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setRefreshing(true);//现在是加载状态
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        // Pulling down calls onRefresh, which repeats the request for mClientId.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * The extra keys here must match those read in parseIntentData; for example createIntent(ctx,
     * "42", "1") opens the screen for client "42" with the five text fields locked.
     */
    public static Intent createIntent(Context context, String client_id, String type) {
        return new Intent(context, DetailsTwoActivity.class)
                .putExtra("client_id", client_id)
                .putExtra("type", type);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        // A missing extra leaves the field null.
        mClientId = intent.getStringExtra("client_id");
        mType = intent.getStringExtra("type");

    }

    @Override
    public void onRefresh() {
        mPresenter.requirementPage(mClientId);
    }

    //回调数据
    @Override
    public void setData(RequirementPageBean bean) {
        // Stops the spinner for both outcomes, including the null the presenter passes after an
        // error; on null every field keeps what it showed before.
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            this.bean = bean;
            etName.setText(bean.getResult().getName());
            etPhone.setText(bean.getResult().getPhone());
            etSource.setText(bean.getResult().getSource());
            etAdress.setText(bean.getResult().getCy_name());
            tvGuKe.setText(bean.getResult().getUname());
            etWork.setText(bean.getResult().getJob());
            // Shows the photo count, e.g. "3" for a three-item list.
            tvPhotoNumber.setText(String.valueOf(bean.getResult().getPhoto_arr().size()));
            // Runs after this.bean is set because the adapter takes its list from that field.
            initPhotoAdapter();
            // Only "1" and "2" change the icons: "1" puts xuanze on ivMan and buxuanze on ivGirl,
            // "2" the reverse, and any other value leaves both as they were; the marry switch
            // (ivYes/ivNo) and child switch (ivYes1/ivNo1) follow the same rule.
            switch (bean.getResult().getSex()) {
                case "1":
                    ivMan.setImageResource(R.drawable.xuanze);
                    ivGirl.setImageResource(R.drawable.buxuanze);
                    break;
                case "2":
                    ivMan.setImageResource(R.drawable.buxuanze);
                    ivGirl.setImageResource(R.drawable.xuanze);
                    break;
            }
            switch (bean.getResult().getMarry()) {
                case "1":
                    ivYes.setImageResource(R.drawable.xuanze);
                    ivNo.setImageResource(R.drawable.buxuanze);
                    break;
                case "2":
                    ivNo.setImageResource(R.drawable.xuanze);
                    ivYes.setImageResource(R.drawable.buxuanze);
                    break;
            }
            switch (bean.getResult().getChild()) {
                case "1":
                    ivYes1.setImageResource(R.drawable.xuanze);
                    ivNo1.setImageResource(R.drawable.buxuanze);
                    break;
                case "2":
                    ivNo1.setImageResource(R.drawable.xuanze);
                    ivYes1.setImageResource(R.drawable.buxuanze);
                    break;
            }
        }
    }

    private void initAction(String type) {
        // Type "0" enables and "1" disables the name, phone, source, address and job fields, while
        // other values keep the layout's own state; mType must not be null, because a switch on a
        // null String throws NullPointerException.
        switch (type) {
            case "0":
                etName.setEnabled(true);
                etPhone.setEnabled(true);
                etSource.setEnabled(true);
                etAdress.setEnabled(true);
                etWork.setEnabled(true);
                break;
            case "1":
                etName.setEnabled(false);
                etPhone.setEnabled(false);
                etSource.setEnabled(false);
                etAdress.setEnabled(false);
                etWork.setEnabled(false);
                break;
        }
        // First load of the record; later loads come only from onRefresh.
        mPresenter.requirementPage(mClientId);
    }

    //初始化Adapter
    private void initPhotoAdapter() {
        mPhotoAdapter = new BaseQuickAdapter<RequirementPageBean.ResultBean.PhotoArrBean,
                BaseViewHolder>(R.layout.item_activity_photo) {
            @Override
            protected void convert(BaseViewHolder helper, RequirementPageBean.ResultBean.PhotoArrBean item) {
                // Each photo loads its big image URL with both memory and disk caches skipped, so
                // every bind fetches again; a half-size thumbnail of the same request shows first,
                // at low priority and without a fade.
                GlideApp.with(mContext)
                        .load(item.getBigimageurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        // Five columns per row; for example eight photos fill one row of five and one of three.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 5,
                GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setNewData(bean.getResult().getPhoto_arr());
    }
}
