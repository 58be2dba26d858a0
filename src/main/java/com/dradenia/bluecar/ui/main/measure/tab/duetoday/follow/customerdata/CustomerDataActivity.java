/*
 * Shows one client's record in a form and, for type "0", lets it be edited and saved. createIntent
 * packs client_id and type, and parseIntentData reads them back; initView relies on both being
 * set. initView sets which fields are enabled, prepares the photo grid and asks the presenter for
 * the record and the stored area. Replies come back through the View callbacks: setData fills the
 * form, reception_page2 the area text, city_list the area picker's lists, and the car type and
 * colour lists the popup that showListPop opened. Saving runs btLogin, reception_page2_2,
 * setpage2_2, reception_page3, then shouToastRequirementInfo, which closes the screen.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_library.bean.ClientMessageBean;
import com.example.peng_library.utils.FullyGridLayoutManager;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.PopupWindowUtils;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.uitls.SelectData;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's stored data and buying needs. Type "0" lets them be changed: save sends the client's
 * data (reception_page2_2) and, once that is stored, the needs (reception_page3), then closes the
 * screen. Any other type only shows them.
 */
public class CustomerDataActivity extends BaseActivity<CustomerDataPresenter, CustomerDataModel> implements CustomerDataContract.View {
    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.tvPhotoNumber)
    TextView tvPhotoNumber;
    @BindView(R.id.llPhotoNumber)
    LinearLayout llPhotoNumber;
    @BindView(R.id.recycler)
    RecyclerView recycler;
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
    @BindView(R.id.et_intention_cartype)
    TextView etIntentionCartype;
    @BindView(R.id.et_intention_carcolor)
    TextView etIntentionCarcolor;
    @BindView(R.id.et_buytime)
    TextView etBuytime;
    @BindView(R.id.et_budget)
    EditText etBudget;
    @BindView(R.id.iv_financial)
    ImageView ivFinancial;
    @BindView(R.id.iv_financialno)
    ImageView ivFinancialno;
    @BindView(R.id.iv_replacement)
    ImageView ivReplacement;
    @BindView(R.id.iv_replacementno)
    ImageView ivReplacementno;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Client id from the intent, sent with the load and both save requests.
     */
    private String mClientId;
    /**
     * Only "0" makes the form editable; null or any other value leaves it read-only.
     */
    private String mType;
    /**
     * The choices sent on save, "1" or "2" each (sex: man or woman; the others: yes or no). They
     * come from the stored data and change with a tap.
     */
    private String sex, marry, child, financial, replacement;
    /**
     * City id sent as area. It comes from the stored data or the city picker.
     */
    private String area;
    /**
     * The stored main photo, shown. Save sends no photo, so the client's photos stay as they are.
     */
    private String photo;
    private BaseQuickAdapter<String, BaseViewHolder> mPhotoAdapter;
    /**
     * Provinces and, at the same index, that province's cities, in the paired form
     * OptionsPickerView takes; both start empty and are replaced together by city_list.
     */
    private ArrayList<GetCityBean.ResultBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GetCityBean.ResultBean.SecondBean>> options2Items = new ArrayList<>();
    /**
     * List of the car type or colour popup open at the moment; the list reply fills it.
     */
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_customer_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs before any data arrives, so the form's enabled state already matches the type.
        initAction(mType);
        initPhotoAdapter();
        // The city list for the area picker is requested by the presenter's onStart.
        mPresenter.clientMessage(mClientId);
        // Reads the area's city names; its first argument goes out as client_id.
        mPresenter.reception_page2(mClientId, PrefsHelper.getLoginInfo().getSid());
    }

    /**
     * "0" enables the fields and shows the save button; any other type shows the data only.
     */
    private void initAction(String type) {
        // Written as "0".equals(type), so a null type counts as read-only instead of throwing.
        boolean editable = "0".equals(type);
        etName.setEnabled(editable);
        llMan.setEnabled(editable);
        llGirl.setEnabled(editable);
        etPhone.setEnabled(editable);
        etSource.setEnabled(editable);
        etAdress.setEnabled(editable);
        etWork.setEnabled(editable);
        llYes.setEnabled(editable);
        llNo.setEnabled(editable);
        llYes1.setEnabled(editable);
        llNo1.setEnabled(editable);
        etIntentionCartype.setEnabled(editable);
        etIntentionCarcolor.setEnabled(editable);
        etBuytime.setEnabled(editable);
        etBudget.setEnabled(editable);
        ivFinancial.setEnabled(editable);
        ivFinancialno.setEnabled(editable);
        ivReplacement.setEnabled(editable);
        ivReplacementno.setEnabled(editable);
        // GONE rather than INVISIBLE, so a read-only form keeps no empty space for the button.
        btLogin.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    private void initPhotoAdapter() {
        mPhotoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_activity_photo) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // No disk caching, so each bind fetches the image again; dontAnimate drops the
                // fade-in on recycled cells.
                GlideApp.with(mContext)
                        .load(item)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        // Photos are laid out four to a row, top to bottom.
        recycler.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recycler.setAdapter(mPhotoAdapter);
    }

    /**
     * client_id and type are read back in parseIntentData. f_id is not needed here.
     */
    public static Intent createIntent(Context context, String clientId, String type, String fId) {
        return new Intent(context, CustomerDataActivity.class)
                .putExtra("client_id", clientId)
                .putExtra("type", type)
                .putExtra("f_id", fId);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        // super runs first so BaseActivity's own intent handling happens before the extras are
        // read.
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
        // Back closes the screen without saving anything.
        subscribeClick(ToolBarBackButton, aVoid -> finish());
        subscribeClick(llMan, aVoid -> {
            // Each choice sets its field and redraws both marks of its pair, so exactly one of the
            // two shows as chosen.
            sex = "1";
            tick(sex, ivMan, ivGirl);
        });
        subscribeClick(llGirl, aVoid -> {
            sex = "2";
            tick(sex, ivMan, ivGirl);
        });
        subscribeClick(llYes, aVoid -> {
            marry = "1";
            tick(marry, ivYes, ivNo);
        });
        subscribeClick(llNo, aVoid -> {
            marry = "2";
            tick(marry, ivYes, ivNo);
        });
        subscribeClick(llYes1, aVoid -> {
            child = "1";
            tick(child, ivYes1, ivNo1);
        });
        subscribeClick(llNo1, aVoid -> {
            child = "2";
            tick(child, ivYes1, ivNo1);
        });
        subscribeClick(ivFinancial, aVoid -> {
            financial = "1";
            tick(financial, ivFinancial, ivFinancialno);
        });
        subscribeClick(ivFinancialno, aVoid -> {
            financial = "2";
            tick(financial, ivFinancial, ivFinancialno);
        });
        subscribeClick(ivReplacement, aVoid -> {
            replacement = "1";
            tick(replacement, ivReplacement, ivReplacementno);
        });
        subscribeClick(ivReplacementno, aVoid -> {
            replacement = "2";
            tick(replacement, ivReplacement, ivReplacementno);
        });
        // etBuytime is handed to the date dialog; setpage2_2 reads its text when saving.
        subscribeClick(etBuytime, aVoid -> SelectData.dataDialog(mContext, etBuytime, ""));
        subscribeClick(etAdress, aVoid -> {
            // The picked city's id is sent as area; the text shows "province-city".
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                // options1 picks the province and options2 its city; city_list builds
                // options2Items in the same order as options1Items, so the two indexes line up.
                area = options2Items.get(options1).get(options2).getCy_id();
                etAdress.setText(options1Items.get(options1).getCy_name() + "-" + options2Items.get(options1).get(options2).getCy_name());
            }).setTitleText("城市选择").build();
            // Uses the lists held at the tap, so a city_list reply that arrives later is seen on
            // the next tap.
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        });
        subscribeClick(etIntentionCartype, aVoid -> {
            // The popup opens before the request, so recyclerView is already set when the reply
            // reaches fillListPop.
            showListPop();
            mPresenter.getCardataList(MUtils.getToken(), "0");
        });
        subscribeClick(etIntentionCarcolor, aVoid -> {
            showListPop();
            mPresenter.getCardataColorList(MUtils.getToken());
        });
        // Sends only the client's data, with null in the slots this screen does not fill; sex,
        // marry, child and area are sent as they stand, null if no data was loaded or picked. The
        // needs follow in setpage2_2.
        subscribeClick(btLogin, aVoid -> mPresenter.reception_page2_2(MUtils.getToken(), mClientId, null,
                etName.getText().toString().trim(), sex, etPhone.getText().toString().trim(), area, marry, child,
                etSource.getText().toString().trim(), null, null, etWork.getText().toString().trim(), null, null));
    }

    /**
     * Ticks one when value is "1" and two when it is "2"; any other value ticks neither.
     */
    private void tick(String value, ImageView one, ImageView two) {
        // E.g. value "2" ticks two and clears one; null or an empty string clears both.
        one.setImageResource("1".equals(value) ? R.drawable.xuanze : R.drawable.buxuanze);
        two.setImageResource("2".equals(value) ? R.drawable.xuanze : R.drawable.buxuanze);
    }

    /**
     * Opens the list popup; the list request made next fills it.
     */
    private void showListPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
        // Kept in a field because the list reply arrives later and must fill this popup's list.
        recyclerView = $(contentView, R.id.recyclerView);
        PopupWindowUtils.setPopupWindowCenter(contentView, 0.5f, 0, 40, this);
    }

    /**
     * With more than five rows the list is fixed at 800 px so it scrolls inside the popup.
     */
    private void fillListPop(List<String> names, TextView target) {
        // E.g. six names give an 800 px list, and five or fewer keep the layout's own height; the
        // cast requires recyclerView's parent in popu_ce_lue to be a LinearLayout.
        if (names.size() > 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.height = 800;
            recyclerView.setLayoutParams(params);
        }
        // A new adapter on each reply, so the popup shows only the latest list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new NameListAdapter(names, target));
    }

    @Override
    public void setData(ClientMessageBean bean) {
        // A null result leaves the fields empty.
        if (bean == null) {
            return;
        }
        etName.setText(bean.getName());
        etPhone.setText(bean.getPhone());
        etSource.setText(bean.getSource());
        etWork.setText(bean.getJob());
        etIntentionCartype.setText(bean.getIntention_cartype());
        etIntentionCarcolor.setText(bean.getIntention_carcolor());
        etBuytime.setText(bean.getBuytime());
        etBudget.setText(bean.getBudget());
        // Kept as stored, so saving without the picker sends the area back unchanged; whichever of
        // setData and reception_page2 replies last with an area sets it.
        area = bean.getArea();
        sex = bean.getSex();
        tick(sex, ivMan, ivGirl);
        marry = bean.getMarry();
        tick(marry, ivYes, ivNo);
        child = bean.getChild();
        tick(child, ivYes1, ivNo1);
        financial = bean.getFinancial();
        tick(financial, ivFinancial, ivFinancialno);
        replacement = bean.getReplacement();
        tick(replacement, ivReplacement, ivReplacementno);
        photo = bean.getPhoto();
        List<String> photos = new ArrayList<>();
        // Only the one stored photo is shown, so the count is 0 or 1.
        if (!TextUtils.isEmpty(photo)) {
            photos.add(photo);
        }
        tvPhotoNumber.setText(photos.size() + "张");
        // setNewData replaces the grid's whole list.
        mPhotoAdapter.setNewData(photos);
    }

    /**
     * The needs are saved last, so their reply closes the screen.
     */
    @Override
    public void shouToastRequirementInfo(String bean) {
        showToast(bean);
        finish();
    }

    @Override
    public void city_list(List<GetCityBean.ResultBean> getCityBean) {
        // Both fields are replaced with fresh lists built from the same reply, so their indexes
        // stay paired even if a second reply arrives.
        options1Items = new ArrayList<>(getCityBean);
        options2Items = new ArrayList<>();
        for (GetCityBean.ResultBean province : getCityBean) {
            // Each province's second list becomes its city list at the same index.
            options2Items.add(new ArrayList<>(province.getSecond()));
        }
    }

    @Override
    public void getCardataList(List<GetCarTypeListBean.ResultBean> getCarTypeListBean) {
        // Only names reach the popup; a tap writes the name, not an id, into the field.
        List<String> names = new ArrayList<>();
        for (GetCarTypeListBean.ResultBean bean : getCarTypeListBean) {
            names.add(bean.getCd_name());
        }
        fillListPop(names, etIntentionCartype);
    }

    @Override
    public void getCardataColorList(List<GetCarColorBean.ResultBean> getCarColorBean) {
        List<String> names = new ArrayList<>();
        for (GetCarColorBean.ResultBean bean : getCarColorBean) {
            names.add(bean.getCc_name());
        }
        fillListPop(names, etIntentionCarcolor);
    }

    /**
     * Shows the stored area as its city names.
     */
    @Override
    public void reception_page2(GetTwoPageInfoBean.ResultBean resultBean) {
        // A null result or empty area leaves area and the address text as they were, e.g. as
        // setData or the picker left them.
        if (resultBean != null && !TextUtils.isEmpty(resultBean.getArea())) {
            area = resultBean.getArea();
            // The same "a-b" form the picker writes.
            etAdress.setText(resultBean.getCy_name() + "-" + resultBean.getCy_name1());
        }
    }

    /**
     * The client's data is stored; the needs follow.
     */
    @Override
    public void setpage2_2() {
        // Reads the needs from the form only now, after the client's data has been stored;
        // financial and replacement are sent as they stand, possibly null.
        mPresenter.reception_page3(mClientId, etIntentionCartype.getText().toString().trim(),
                etIntentionCarcolor.getText().toString().trim(), etBuytime.getText().toString().trim(),
                etBudget.getText().toString().trim(), financial, replacement, null);
    }

    /**
     * Rows of the car type and colour popups. A tap writes the row's name into target and closes
     * the popup.
     */
    public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.Holder> {
        private final List<String> list;
        private final TextView target;

        public NameListAdapter(List<String> list, TextView target) {
            this.list = list;
            this.target = target;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.ceLue.setText(list.get(position));
            // The position captured at bind time stays right because the list never changes after
            // this adapter is made; each new reply gets a new adapter.
            subscribeClick(holder.ceLue, aVoid -> {
                target.setText(list.get(position));
                // Closes the popup that showListPop opened through PopupWindowUtils.
                PopupWindowUtils.dissWindow();
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            private TextView ceLue;

            public Holder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);
            }
        }
    }
}
